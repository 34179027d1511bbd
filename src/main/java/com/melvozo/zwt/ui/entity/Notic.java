/*
 * Holds one notice record as a plain mutable bean that Android can pass between components as a
 * Parcelable. The full constructor and the setters fill seventeen fields. writeToParcel flattens
 * them in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * exactly that order. Nothing validates or derives values, so each field carries whatever the
 * caller or the parcel supplied.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Notic implements Parcelable {

    private int msg_year;
    private int account_id;
    private int status;
    private int show_order;
    private String sender_name;
    private int material_id;
    private int type;
    private int id;
    private String title;
    private int sender_id;
    private int push_num;
    /**
     * Kept as a long and moved with writeLong/readLong. Changing its type means changing both the
     * write and the read, or every later field is read from the wrong position.
     */
    private long create_time;
    private int read_num;
    private String city_code;
    private int student_type;
    /**
     * Stored independently of create_time; nothing here builds one from the other, so the two can
     * disagree if only one is set.
     */
    private String createtimeString;

    /**
     * An int rather than a boolean, so it travels with writeInt; this class gives no meaning to
     * any particular value.
     */
    private int isRead;

    /**
     * Leaves every int and the long at 0 and every String null, for callers that fill the object
     * through setters.
     */
    public Notic() {
    }

    public Notic(int msg_year, int account_id, int status, int show_order, String sender_name, int material_id, int type, int id, String title, int sender_id, int push_num, long create_time, int read_num, String city_code, int student_type, String createtimeString, int isRead) {
        this.msg_year = msg_year;
        this.account_id = account_id;
        this.status = status;
        this.show_order = show_order;
        this.sender_name = sender_name;
        this.material_id = material_id;
        this.type = type;
        this.id = id;
        this.title = title;
        this.sender_id = sender_id;
        this.push_num = push_num;
        this.create_time = create_time;
        this.read_num = read_num;
        this.city_code = city_code;
        this.student_type = student_type;
        this.createtimeString = createtimeString;
        this.isRead = isRead;
    }

    /**
     * Rebuilds an instance by reading fields in the same sequence writeToParcel wrote them. Reads
     * are positional, so a reordered or missing read shifts every following value. A string
     * written as null comes back as null.
     */
    protected Notic(Parcel in) {
        msg_year = in.readInt();
        account_id = in.readInt();
        status = in.readInt();
        show_order = in.readInt();
        sender_name = in.readString();
        material_id = in.readInt();
        type = in.readInt();
        id = in.readInt();
        title = in.readString();
        sender_id = in.readInt();
        push_num = in.readInt();
        create_time = in.readLong();
        read_num = in.readInt();
        city_code = in.readString();
        student_type = in.readInt();
        createtimeString = in.readString();
        isRead = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(msg_year);
        dest.writeInt(account_id);
        dest.writeInt(status);
        dest.writeInt(show_order);
        dest.writeString(sender_name);
        dest.writeInt(material_id);
        dest.writeInt(type);
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeInt(sender_id);
        dest.writeInt(push_num);
        dest.writeLong(create_time);
        dest.writeInt(read_num);
        dest.writeString(city_code);
        dest.writeInt(student_type);
        dest.writeString(createtimeString);
        dest.writeInt(isRead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Factory the Parcelable framework looks up by this exact public static name to recreate
     * instances; it delegates to the Parcel constructor.
     */
    public static final Creator<Notic> CREATOR = new Creator<Notic>() {
        @Override
        public Notic createFromParcel(Parcel in) {
            return new Notic(in);
        }

        @Override
        public Notic[] newArray(int size) {
            return new Notic[size];
        }
    };

    public int getMsg_year() {
        return msg_year;
    }

    public void setMsg_year(int msg_year) {
        this.msg_year = msg_year;
    }

    public int getAccount_id() {
        return account_id;
    }

    public void setAccount_id(int account_id) {
        this.account_id = account_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShow_order() {
        return show_order;
    }

    public void setShow_order(int show_order) {
        this.show_order = show_order;
    }

    public String getSender_name() {
        return sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public int getMaterial_id() {
        return material_id;
    }

    public void setMaterial_id(int material_id) {
        this.material_id = material_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSender_id() {
        return sender_id;
    }

    public void setSender_id(int sender_id) {
        this.sender_id = sender_id;
    }

    public int getPush_num() {
        return push_num;
    }

    public void setPush_num(int push_num) {
        this.push_num = push_num;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public int getStudent_type() {
        return student_type;
    }

    public void setStudent_type(int student_type) {
        this.student_type = student_type;
    }

    public String getCreatetimeString() {
        return createtimeString;
    }

    public void setCreatetimeString(String createtimeString) {
        this.createtimeString = createtimeString;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }
}
