/*
 * Bundles three ScoreResult groups, a purchase flag, a goods code and a DataBean of three
 * TCollegeModel lists, and lets the first five travel between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep: both handle greater0, greater15,
 * less5, then the flag as one byte, then goods_code, in that order. The lists in data are kept
 * only in memory and do not pass through a parcel.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SchoolResult implements Parcelable {
    private ScoreResult greater0;
    private ScoreResult greater15;
    private ScoreResult less5;
    private boolean isBuy;
    private String goods_code;
    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so an instance rebuilt
     * through CREATOR has data null even if the sender had set it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Writes the same flag as setIsBuy, so either method name updates isBuy.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Sets every field at once, including data, which the parcel path leaves null.
     */
    public SchoolResult(DataBean data, ScoreResult greater0, ScoreResult greater15, ScoreResult less5, boolean isBuy, String goods_code) {
        this.data = data;
        this.greater0 = greater0;
        this.greater15 = greater15;
        this.less5 = less5;
        this.isBuy = isBuy;
        this.goods_code = goods_code;
    }

    public SchoolResult() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; reordering or adding a value on only one
     * side misaligns every later read. The ScoreResult class loader lets readParcelable resolve
     * the nested type.
     */
    protected SchoolResult(Parcel in) {
        greater0 = in.readParcelable(ScoreResult.class.getClassLoader());
        greater15 = in.readParcelable(ScoreResult.class.getClassLoader());
        less5 = in.readParcelable(ScoreResult.class.getClassLoader());
        // Any nonzero byte reads as true, matching the 1 or 0 written for isBuy.
        isBuy = in.readByte() != 0;
        goods_code = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<SchoolResult> CREATOR = new Creator<SchoolResult>() {
        @Override
        public SchoolResult createFromParcel(Parcel in) {
            return new SchoolResult(in);
        }

        @Override
        public SchoolResult[] newArray(int size) {
            return new SchoolResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(greater0, flags);
        dest.writeParcelable(greater15, flags);
        dest.writeParcelable(less5, flags);
        dest.writeByte((byte) (isBuy ? 1 : 0));
        dest.writeString(goods_code);
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public ScoreResult getGreater0() {
        return greater0;
    }

    public void setGreater0(ScoreResult greater0) {
        this.greater0 = greater0;
    }

    public ScoreResult getGreater15() {
        return greater15;
    }

    public void setGreater15(ScoreResult greater15) {
        this.greater15 = greater15;
    }

    public ScoreResult getLess5() {
        return less5;
    }

    public void setLess5(ScoreResult less5) {
        this.less5 = less5;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean buy) {
        isBuy = buy;
    }

    /**
     * Plain holder, not Parcelable, whose three lists line up by name with greater0, greater15 and
     * less5 and stay null until set.
     */
    public static class DataBean {
        private List<TCollegeModel> greater0VipSchool;
        private List<TCollegeModel> greater15VipSchool;
        private List<TCollegeModel> less5VipSchool;

        public List<TCollegeModel> getGreater0VipSchool() {
            return greater0VipSchool;
        }

        public void setGreater0VipSchool(List<TCollegeModel> greater0VipSchool) {
            this.greater0VipSchool = greater0VipSchool;
        }

        public List<TCollegeModel> getGreater15VipSchool() {
            return greater15VipSchool;
        }

        public void setGreater15VipSchool(List<TCollegeModel> greater15VipSchool) {
            this.greater15VipSchool = greater15VipSchool;
        }

        public List<TCollegeModel> getLess5VipSchool() {
            return less5VipSchool;
        }

        public void setLess5VipSchool(List<TCollegeModel> less5VipSchool) {
            this.less5VipSchool = less5VipSchool;
        }
    }
}
