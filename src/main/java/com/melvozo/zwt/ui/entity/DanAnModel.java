/*
 * Holds a student's profile record, which LiteOrm stores in the dangan table and which Android can
 * pass as a Parcel. Every profile field is a String, including scores, years and the has_ markers,
 * so the class does no numeric checking on them. The caller assigns the primary key _id, not the
 * database. _id is left out of both the nineteen-argument constructor and the Parcel format, so it
 * has to be set through set_id.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

//"stu_job": "软件开发",
// "has_mbti": "0",
// "yugufen": "预估分数",
// "name": "张三",
// "high_school": 3,
// "province": 1,
// "msg": "完成页面",
// "subject": "理科",
// "pic": "",
// "sex": "男",
// "code": 1,
// "target_abroad": "是",
// "highschool_name": "一中",
// "recentScore": "最近模拟考分数",
// "has_stuFile": "1",
// "has_holland": "0",
// "gaokaofen": "高考分",
// "activity": "参加的重大活动",
// "dissertation": "是",
// "years": "年份",
// "province_name": "北京",
// "award": "获奖情况"
@Table("dangan")
public class DanAnModel implements Parcelable {

    /**
     * BY_MYSELF means the database does not generate this key. A DanAnModel saved without a call
     * to set_id keeps the default 0, so two such saves carry the same key.
     */
    @PrimaryKey(AssignType.BY_MYSELF)
    private int _id;

    private String activity;     //参加的重大活动

    private String award ;       //获奖情况

    private String dissertation;  //是否有毕业论文

    private String gaokaofen;

    /**
     * The has_holland, has_mbti and has_stuFile markers are strings; the sample record above uses
     * "0" and "1" for them.
     */
    private String has_holland ;

    private String has_mbti;

    private String has_stuFile;

    private String highschool_name;

    private String  name;

    private String  pic;       //大头照

    private String  province_name;   //所在省份

    private String recentScore;   //最近模拟考分数

    private String sex;
    private String stu_job ;  //用户意向工作

    private String subject;

    private String  target_abroad;  //是否有留学打算

    /**
     * telphone does not appear in the sample record above. It is still a constructor argument and
     * a Parcel field, and it has a getter and a setter.
     */
    private String telphone;

    private String years;

    private String yugufen;   //预估分

    /**
     * Leaves all nineteen strings null and _id at 0.
     */
    public DanAnModel() {
    }

    /**
     * Takes the nineteen profile strings in alphabetical field order, the same order the Parcel
     * uses. Because every parameter is a String, two arguments passed in the wrong order still
     * compile. _id stays 0, so call set_id afterwards if the row needs its own key.
     */
    public DanAnModel(String activity, String award, String dissertation, String gaokaofen, String has_holland, String has_mbti, String has_stuFile, String highschool_name, String name, String pic, String province_name, String recentScore, String sex, String stu_job, String subject, String target_abroad, String telphone, String years, String yugufen) {
        this.activity = activity;
        this.award = award;
        this.dissertation = dissertation;
        this.gaokaofen = gaokaofen;
        this.has_holland = has_holland;
        this.has_mbti = has_mbti;
        this.has_stuFile = has_stuFile;
        this.highschool_name = highschool_name;
        this.name = name;
        this.pic = pic;
        this.province_name = province_name;
        this.recentScore = recentScore;
        this.sex = sex;
        this.stu_job = stu_job;
        this.subject = subject;
        this.target_abroad = target_abroad;
        this.telphone = telphone;
        this.years = years;
        this.yugufen = yugufen;
    }

    /**
     * get_id and set_id are the only way to read or assign the primary key, since no constructor
     * sets it.
     */
    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the nineteen strings, from activity to yugufen. _id is not written, so an
        // object rebuilt from the Parcel starts with _id 0.
        dest.writeString(this.activity);
        dest.writeString(this.award);
        dest.writeString(this.dissertation);
        dest.writeString(this.gaokaofen);
        dest.writeString(this.has_holland);
        dest.writeString(this.has_mbti);
        dest.writeString(this.has_stuFile);
        dest.writeString(this.highschool_name);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.province_name);
        dest.writeString(this.recentScore);
        dest.writeString(this.sex);
        dest.writeString(this.stu_job);
        dest.writeString(this.subject);
        dest.writeString(this.target_abroad);
        dest.writeString(this.telphone);
        dest.writeString(this.years);
        dest.writeString(this.yugufen);
    }

    /**
     * Reads the strings back in the same order as writeToParcel. Since every field is a String, a
     * misordered read would not fail; it would put, for example, the award text into activity.
     */
    protected DanAnModel(Parcel in) {
        this.activity = in.readString();
        this.award = in.readString();
        this.dissertation = in.readString();
        this.gaokaofen = in.readString();
        this.has_holland = in.readString();
        this.has_mbti = in.readString();
        this.has_stuFile = in.readString();
        this.highschool_name = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.province_name = in.readString();
        this.recentScore = in.readString();
        this.sex = in.readString();
        this.stu_job = in.readString();
        this.subject = in.readString();
        this.target_abroad = in.readString();
        this.telphone = in.readString();
        this.years = in.readString();
        this.yugufen = in.readString();
    }

    /**
     * Framework hook that rebuilds DanAnModel objects and arrays from a Parcel through the
     * protected constructor.
     */
    public static final Parcelable.Creator<DanAnModel> CREATOR = new Parcelable.Creator<DanAnModel>() {
        @Override
        public DanAnModel createFromParcel(Parcel source) {
            return new DanAnModel(source);
        }

        @Override
        public DanAnModel[] newArray(int size) {
            return new DanAnModel[size];
        }
    };

    /**
     * The plain accessors that follow never trim, validate or convert the stored text.
     */
    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getDissertation() {
        return dissertation;
    }

    public void setDissertation(String dissertation) {
        this.dissertation = dissertation;
    }

    public String getGaokaofen() {
        return gaokaofen;
    }

    public void setGaokaofen(String gaokaofen) {
        this.gaokaofen = gaokaofen;
    }

    public String getHas_holland() {
        return has_holland;
    }

    public void setHas_holland(String has_holland) {
        this.has_holland = has_holland;
    }

    public String getHas_mbti() {
        return has_mbti;
    }

    public void setHas_mbti(String has_mbti) {
        this.has_mbti = has_mbti;
    }

    public String getHas_stuFile() {
        return has_stuFile;
    }

    public void setHas_stuFile(String has_stuFile) {
        this.has_stuFile = has_stuFile;
    }

    public String getHighschool_name() {
        return highschool_name;
    }

    public void setHighschool_name(String highschool_name) {
        this.highschool_name = highschool_name;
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

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getRecentScore() {
        return recentScore;
    }

    public void setRecentScore(String recentScore) {
        this.recentScore = recentScore;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStu_job() {
        return stu_job;
    }

    public void setStu_job(String stu_job) {
        this.stu_job = stu_job;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getTarget_abroad() {
        return target_abroad;
    }

    public void setTarget_abroad(String target_abroad) {
        this.target_abroad = target_abroad;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    /**
     * yugufen, gaokaofen and recentScore can all hold non-numeric text; the class imposes no
     * format on them.
     */
    public String getYugufen() {
        return yugufen;
    }

    public void setYugufen(String yugufen) {
        this.yugufen = yugufen;
    }
}
