/*
 * Plain holder for one standard major: its id, category type, name, subject name, summary and two
 * state flags; it is not a Room entity.
 */
package com.melvozo.student.common.module.bean;

/**
 * 标准专业，type 1 本科
 */
public class StandardMajor {
    private int id;
    /**
     * Only type 1 has a defined meaning; any other value, including 0 from an unset field, is
     * simply not 1.
     */
    private int type;
    /**
     * collection_state and match_state are bare ints with the same names as in SchoolMajorDetail,
     * and an unset one reads 0.
     */
    private int collection_state;
    private int match_state;
    private String name;
    private String subjectName;
    /**
     * nature_code and summary are kept as text and are not parsed here.
     */
    private String nature_code;
    private String summary;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCollection_state() {
        return collection_state;
    }

    public void setCollection_state(int collection_state) {
        this.collection_state = collection_state;
    }

    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getNature_code() {
        return nature_code;
    }

    public void setNature_code(String nature_code) {
        this.nature_code = nature_code;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

}
