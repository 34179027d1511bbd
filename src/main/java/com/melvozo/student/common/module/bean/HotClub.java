/*
 * Holds one club or topic entry and lets it be passed between Android components through
 * Parcelable. writeToParcel writes the sixteen instance fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order. Parcel values carry no
 * names, so the two sequences must stay in step, or one field's data would be read into another.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HotClub implements Parcelable {

    /**
     * Static constants, so they are shared by all instances and are not written to the parcel.
     */
    public static final String TAG = "Club";

    public static final String TAG1 = "Topic";

    /**
     * create_date : 1472693749000
     * create_id : 0
     * create_type : 0
     * create_user :
     * hbb_num : 3
     * id : 10256313
     * is_hot : 0
     * name : 修正后天气反而
     * pic : 538074e10fe5435c885f055c9514fa49.jpg
     * rank : 0
     * setHot_date : -28800000
     * summary : 撒
     * type : 1
     * user_num : 1
     */

    private long create_date;
    private int create_id;
    private int create_type;
    private String create_user;
    private int hbb_num;
    private int id;
    private int is_hot;
    private String name;
    private String pic;
    /**
     * Not in the sample above. Only setPicRealPath fills it, because nothing here derives it from
     * pic.
     */
    private String picRealPath;
    private int rank;
    /**
     * A long like create_date, because sample values such as 1472693749000 exceed the int maximum
     * of 2147483647. The sample also shows a negative value, and nothing here rejects one.
     */
    private long setHot_date;
    private String summary;
    private int type;
    private int user_num;
    /**
     * Not in the sample above. It is written and read last in the parcel order.
     */
    private int is_join;

    public long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public int getCreate_id() {
        return create_id;
    }

    public void setCreate_id(int create_id) {
        this.create_id = create_id;
    }

    public int getCreate_type() {
        return create_type;
    }

    public void setCreate_type(int create_type) {
        this.create_type = create_type;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public int getHbb_num() {
        return hbb_num;
    }

    public void setHbb_num(int hbb_num) {
        this.hbb_num = hbb_num;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPicRealPath() {
        return picRealPath;
    }

    public void setPicRealPath(String picRealPath) {
        this.picRealPath = picRealPath;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getSetHot_date() {
        return setHot_date;
    }

    public void setSetHot_date(long setHot_date) {
        this.setHot_date = setHot_date;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public int getIs_join() {
        return is_join;
    }

    public void setIs_join(int is_join) {
        this.is_join = is_join;
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types here, a long, two ints, a String and so on, must match the reads in
        // the Parcel constructor one for one. A new field needs a write and a read at the same
        // position in both.
        dest.writeLong(this.create_date);
        dest.writeInt(this.create_id);
        dest.writeInt(this.create_type);
        // writeString accepts null and readString returns it as null, so unset text fields come
        // through unchanged. The flags argument is never consulted.
        dest.writeString(this.create_user);
        dest.writeInt(this.hbb_num);
        dest.writeInt(this.id);
        dest.writeInt(this.is_hot);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.picRealPath);
        dest.writeInt(this.rank);
        dest.writeLong(this.setHot_date);
        dest.writeString(this.summary);
        dest.writeInt(this.type);
        dest.writeInt(this.user_num);
        dest.writeInt(this.is_join);
    }

    /**
     * Leaves every field at its default, 0 or null, for later setters.
     */
    public HotClub() {
    }

    /**
     * Used through CREATOR to rebuild an instance, reading each value in exactly the order
     * writeToParcel wrote it, so the two methods must change together.
     */
    protected HotClub(Parcel in) {
        this.create_date = in.readLong();
        this.create_id = in.readInt();
        this.create_type = in.readInt();
        this.create_user = in.readString();
        this.hbb_num = in.readInt();
        this.id = in.readInt();
        this.is_hot = in.readInt();
        this.name = in.readString();
        this.pic = in.readString();
        this.picRealPath = in.readString();
        this.rank = in.readInt();
        this.setHot_date = in.readLong();
        this.summary = in.readString();
        this.type = in.readInt();
        this.user_num = in.readInt();
        this.is_join = in.readInt();
    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static, final and
     * named CREATOR.
     */
    public static final Creator<HotClub> CREATOR = new Creator<HotClub>() {
        @Override
        public HotClub createFromParcel(Parcel source) {
            return new HotClub(source);
        }

        @Override
        public HotClub[] newArray(int size) {
            // Only allocates an array of the requested length filled with null. The caller fills
            // in the elements.
            return new HotClub[size];
        }
    };
}
