/*
 * Wraps the id of one collected major so it can travel between components as a Parcelable. The
 * parcel holds just that one int, written and read in a single matching step.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A collected major; item_id is the major's id.
 */
public class FavoritePro implements Parcelable {
    /**
     * 0 when unset, since neither constructor assigns it.
     */
    private int item_id;

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public FavoritePro() {
    }

    protected FavoritePro(Parcel in) {
        item_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(item_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FavoritePro> CREATOR = new Creator<FavoritePro>() {
        @Override
        public FavoritePro createFromParcel(Parcel in) {
            return new FavoritePro(in);
        }

        @Override
        public FavoritePro[] newArray(int size) {
            return new FavoritePro[size];
        }
    };
}
