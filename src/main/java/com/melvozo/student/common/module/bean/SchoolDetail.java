/*
 * Room entity holding the full profile of one school, from location and media paths to ranking,
 * counters and several flags, so it can be cached and read back by school id. Each field is
 * private and reached only through its getter and setter pair, which Room uses to read and write
 * the columns. Unset int fields read 0, unset booleans false and unset strings null. Nothing here
 * checks or converts a value on the way in or out.
 */
package com.melvozo.student.common.module.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * No table name is given, so Room names the table after the class; renaming the class or any
 * persisted field changes the schema, which an existing database only accepts with a version bump
 * and a migration.
 */
@Entity
public class SchoolDetail {
    private String address;
    private String area;
    /**
     * attns, balance, danzhao, degree and has_jz are plain ints with no range check, and each
     * reads 0 until set, so an unset value cannot be told apart from a real 0.
     */
    private int attns;
    private int balance;
    private String city;
    private String code;
    /**
     * The RealPath strings, such as coverRealPath and logoRealPath, sit beside the raw front_cover
     * and logo fields; both kinds are stored as given and nothing here derives one from the other.
     */
    private String coverRealPath;
    private int danzhao;
    private int degree;
    private String fees_bonuses;
    private String front_cover;
    private String graduates_employment;
    private int has_jz;
    /**
     * The key is not generated, so id must be set before insert; a second school saved with the
     * same id lands on the same key, and the outcome depends on the insert's conflict strategy
     * rather than on this class.
     */
    @PrimaryKey
    private int id;
    /**
     * is_att and is_reg are booleans while is_dz and is_join_metting are ints, so the flags cannot
     * all be read the same way; Room keeps the booleans as 0 or 1 in an integer column.
     */
    private boolean is_att;
    private int is_dz;
    private int is_join_metting;
    private boolean is_reg;
    private int level;
    private String logo;
    private String logoRealPath;
    /**
     * order is an SQL keyword, so any hand-written query that names this column has to quote it.
     */
    private int order;
    private String province;
    private String province_name;
    private int recruit_type;
    private int regis;
    private String remark;
    /**
     * rownum is an ordinary column, separate from SQLite's own rowid, and nothing here fills it
     * in.
     */
    private int rownum;
    private String school_name;
    /**
     * school_rank is text while web_rank is an int, so the two cannot be compared without a
     * conversion.
     */
    private String school_rank;
    private String share_url;
    /**
     * status, type, recruit_type, level and web_level are ints with no meaning attached here, and
     * each defaults to 0.
     */
    private int status;
    private int stipend;
    private String tag;
    private int total;
    private int type;
    private String videoImageRealPath;
    private int web_level;
    private int web_rank;
    private String video_url;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getAttns() {
        return attns;
    }

    public void setAttns(int attns) {
        this.attns = attns;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCoverRealPath() {
        return coverRealPath;
    }

    public void setCoverRealPath(String coverRealPath) {
        this.coverRealPath = coverRealPath;
    }

    public int getDanzhao() {
        return danzhao;
    }

    public void setDanzhao(int danzhao) {
        this.danzhao = danzhao;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public String getFees_bonuses() {
        return fees_bonuses;
    }

    public void setFees_bonuses(String fees_bonuses) {
        this.fees_bonuses = fees_bonuses;
    }

    public String getFront_cover() {
        return front_cover;
    }

    public void setFront_cover(String front_cover) {
        this.front_cover = front_cover;
    }

    public String getGraduates_employment() {
        return graduates_employment;
    }

    public void setGraduates_employment(String graduates_employment) {
        this.graduates_employment = graduates_employment;
    }

    public int getHas_jz() {
        return has_jz;
    }

    public void setHas_jz(int has_jz) {
        this.has_jz = has_jz;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The getter for the boolean is_att follows the is-prefix bean convention, giving isIs_att;
     * renaming the field means renaming this pair as well, or Room can no longer reach the private
     * field and the build fails.
     */
    public boolean isIs_att() {
        return is_att;
    }

    public void setIs_att(boolean is_att) {
        this.is_att = is_att;
    }

    public int getIs_dz() {
        return is_dz;
    }

    public void setIs_dz(int is_dz) {
        this.is_dz = is_dz;
    }

    public int getIs_join_metting() {
        return is_join_metting;
    }

    public void setIs_join_metting(int is_join_metting) {
        this.is_join_metting = is_join_metting;
    }

    public boolean isIs_reg() {
        return is_reg;
    }

    public void setIs_reg(boolean is_reg) {
        this.is_reg = is_reg;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public int getRecruit_type() {
        return recruit_type;
    }

    public void setRecruit_type(int recruit_type) {
        this.recruit_type = recruit_type;
    }

    public int getRegis() {
        return regis;
    }

    public void setRegis(int regis) {
        this.regis = regis;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getRownum() {
        return rownum;
    }

    public void setRownum(int rownum) {
        this.rownum = rownum;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getSchool_rank() {
        return school_rank;
    }

    public void setSchool_rank(String school_rank) {
        this.school_rank = school_rank;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStipend() {
        return stipend;
    }

    public void setStipend(int stipend) {
        this.stipend = stipend;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVideoImageRealPath() {
        return videoImageRealPath;
    }

    public void setVideoImageRealPath(String videoImageRealPath) {
        this.videoImageRealPath = videoImageRealPath;
    }

    public int getWeb_level() {
        return web_level;
    }

    public void setWeb_level(int web_level) {
        this.web_level = web_level;
    }

    public int getWeb_rank() {
        return web_rank;
    }

    public void setWeb_rank(int web_rank) {
        this.web_rank = web_rank;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

}
