/*
 * Carries a school id and an enroll type, both as strings, and can travel between Android
 * components as a Parcelable. The values are fixed at construction, since only getters are
 * exposed.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ProblemParams implements Parcelable {

    public static final Parcelable.Creator<ProblemParams> CREATOR = new Creator<ProblemParams>() {
        @Override
        public ProblemParams createFromParcel(Parcel source) {
            return new ProblemParams(source);
        }

        @Override
        public ProblemParams[] newArray(int size) {
            return new ProblemParams[size];
        }
    };
    public static final String TAG = ProblemParams.class.getSimpleName();
    private String school_id;
    private String enroll_type;

    /**
     * The only public constructor, so both values must be known when the object is created; nulls
     * are accepted unchecked.
     */
    public ProblemParams(String school_id, String enroll_type) {
        this.school_id = school_id;
        this.enroll_type = enroll_type;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getEnroll_type() {
        return enroll_type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.school_id);
        parcel.writeString(this.enroll_type);
    }

    protected ProblemParams(Parcel in) {
        this.school_id = in.readString();
        this.enroll_type = in.readString();
    }
}
