/*
 * Stores a named entry with a String of school ids and a total as a row of the score_result table
 * through LiteOrm annotations, and also lets it travel between Android components as a Parcelable.
 * The id field is the ORM's auto-increment primary key, and it is written to parcels as well, so
 * the key survives a round trip. The parcel write and the Parcel constructor must keep the same
 * field order.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("score_result")

public class ScoreResult implements Parcelable {

    /**
     * Public, unlike the other fields, and marked AUTO_INCREMENT so its value comes from the
     * database key; it reads 0 on a new instance.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public long id;
    private String name;
    /**
     * Held as one String; nothing in this class splits or validates it.
     */
    private String schoolids;
    private int total;

    public void setName(String name) {
        this.name = name;
    }

    public void setSchoolids(String schoolids) {
        this.schoolids = schoolids;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public String getSchoolids() {
        return schoolids;
    }

    public int getTotal() {
        return total;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ScoreResult() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.schoolids);
        dest.writeInt(this.total);
    }

    protected ScoreResult(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.schoolids = in.readString();
        this.total = in.readInt();
    }

    public static final Creator<ScoreResult> CREATOR = new Creator<ScoreResult>() {
        @Override
        public ScoreResult createFromParcel(Parcel source) {
            return new ScoreResult(source);
        }

        @Override
        public ScoreResult[] newArray(int size) {
            return new ScoreResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
