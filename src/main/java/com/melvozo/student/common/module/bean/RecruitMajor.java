/*
 * Holds one flat record of major-related values as private fields, each read and written only
 * through a matching public getter and setter with no checks or derived values. Nothing else in
 * the class touches the fields, so the object only carries values: whoever builds it fills it
 * through the setters, and whoever reads it gets back exactly what was stored. Accessor names keep
 * the underscores of the snake_case fields, so renaming a field without renaming its pair of
 * methods breaks the match between them.
 */
package com.melvozo.student.common.module.bean;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field starts at
 * its Java default until a setter runs.
 */
public class RecruitMajor {
    /**
     * Int fields such as this one read back as 0 when never set, which a caller cannot tell apart
     * from an explicit 0.
     */
    private int bat;
    private int batch;
    /**
     * String fields such as this one read back as null until set, and the getter returns the
     * stored reference as is.
     */
    private String category_code;
    private int collection_state;
    private int degree;
    private int id;
    private int is_rule;
    /**
     * Mixed-case name, unlike the snake_case fields around it, so its accessors are
     * getLogoRealPath and setLogoRealPath without underscores.
     */
    private String logoRealPath;
    private int major_id;
    private String major_name;
    private int major_type;
    private int match_state;
    private String province;
    private String psubject_name;
    private int recruit_num;
    private int school_id;
    private String school_name;
    private int school_num;
    private String school_province;
    private String school_province_name;
    private int score;
    private int score_min;
    private String subject_name;
    private int subject_type;
    private int total_num;
    private int year;

    /**
     * Each getter returns its field directly and each setter overwrites it with no range or null
     * check, so any int, including a negative one, is kept as given.
     */
    public int getBat() {
        return bat;
    }

    public void setBat(int bat) {
        this.bat = bat;
    }

    public int getBatch() {
        return batch;
    }

    public void setBatch(int batch) {
        this.batch = batch;
    }

    public String getCategory_code() {
        return category_code;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_rule() {
        return is_rule;
    }

    public void setIs_rule(int is_rule) {
        this.is_rule = is_rule;
    }

    public String getLogoRealPath() {
        return logoRealPath;
    }

    public void setLogoRealPath(String logoRealPath) {
        this.logoRealPath = logoRealPath;
    }

    public int getMajor_id() {
        return major_id;
    }

    public void setMajor_id(int major_id) {
        this.major_id = major_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public int getMajor_type() {
        return major_type;
    }

    public void setMajor_type(int major_type) {
        this.major_type = major_type;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getPsubject_name() {
        return psubject_name;
    }

    public void setPsubject_name(String psubject_name) {
        this.psubject_name = psubject_name;
    }

    /**
     * recruit_num, school_num and total_num are separate fields; setting one never changes the
     * others.
     */
    public int getRecruit_num() {
        return recruit_num;
    }

    public void setRecruit_num(int recruit_num) {
        this.recruit_num = recruit_num;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getSchool_num() {
        return school_num;
    }

    public void setSchool_num(int school_num) {
        this.school_num = school_num;
    }

    public String getSchool_province() {
        return school_province;
    }

    public void setSchool_province(String school_province) {
        this.school_province = school_province;
    }

    public String getSchool_province_name() {
        return school_province_name;
    }

    public void setSchool_province_name(String school_province_name) {
        this.school_province_name = school_province_name;
    }

    /**
     * score and score_min are stored independently, and no ordering between them is enforced, so
     * score_min may end up larger than score.
     */
    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getScore_min() {
        return score_min;
    }

    public void setScore_min(int score_min) {
        this.score_min = score_min;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public int getSubject_type() {
        return subject_type;
    }

    public void setSubject_type(int subject_type) {
        this.subject_type = subject_type;
    }

    /**
     * Not computed from recruit_num or school_num; it holds only what the last call to
     * setTotal_num stored.
     */
    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getYear() {
        return year;
    }

    /**
     * Like every setter here it replaces the value outright, so calling it twice keeps only the
     * second year.
     */
    public void setYear(int year) {
        this.year = year;
    }
}
