/*
 * State passed from screen to screen during sign-up or password recovery, as a Parcelable. The
 * constructor fixes id, title and showLogin, which have no setters. phone, smsCode and password
 * get setters as the flow collects them. The third-party profile fields have only getters in this
 * class.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册/找回密码流程中在页面间传递的数据
 */
public class LRegister implements Parcelable {

    private int id;
    private String title;
    private boolean showLogin;
    private String phone;
    private String smsCode;
    private String password;
    //第三方登录带过来的资料
    private String pic;
    private String sex;
    private String open_id;
    private String typep;
    private String has_regist;

    /**
     * Every other field starts null until it is set or read from a parcel.
     */
    public LRegister(int id, String title, boolean showLogin) {
        this.id = id;
        this.title = title;
        this.showLogin = showLogin;
    }

    /**
     * Reads the eleven fields in exactly the order writeToParcel writes them. A new field has to
     * go in the same place in both, or every later field is misread.
     */
    protected LRegister(Parcel in) {
        id = in.readInt();
        title = in.readString();
        showLogin = in.readByte() != 0;
        phone = in.readString();
        smsCode = in.readString();
        password = in.readString();
        pic = in.readString();
        sex = in.readString();
        open_id = in.readString();
        typep = in.readString();
        has_regist = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        // showLogin goes out as a byte, 1 or 0, and comes back true for any nonzero byte.
        dest.writeByte((byte) (showLogin ? 1 : 0));
        dest.writeString(phone);
        dest.writeString(smsCode);
        dest.writeString(password);
        dest.writeString(pic);
        dest.writeString(sex);
        dest.writeString(open_id);
        dest.writeString(typep);
        dest.writeString(has_regist);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Looked up by name when an Intent extra of this type is unparceled.
     */
    public static final Creator<LRegister> CREATOR = new Creator<LRegister>() {
        @Override
        public LRegister createFromParcel(Parcel in) {
            return new LRegister(in);
        }

        @Override
        public LRegister[] newArray(int size) {
            return new LRegister[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isShowLogin() {
        return showLogin;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPic() {
        return pic;
    }

    public String getSex() {
        return sex;
    }

    public String getOpen_id() {
        return open_id;
    }

    public String getTypep() {
        return typep;
    }

    public String getHas_regist() {
        return has_regist;
    }
}
