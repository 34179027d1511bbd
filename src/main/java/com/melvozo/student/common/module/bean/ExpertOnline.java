/*
 * Holds one expert's listing data in thirteen private fields, each with a getter and setter and no
 * other behaviour. Counts and flags are ints that read 0 until set, text fields read null until
 * set, and the answer price is the only double.
 */
package com.melvozo.student.common.module.bean;

public class ExpertOnline {

    private String a_word_intro;
    private int answer_count;
    /**
     * A double rather than an int like the other numbers here, so a fractional amount is kept as
     * given.
     */
    private double answer_price;
    private String code;
    private String good_service;
    private int id;
    /**
     * An int, not a boolean, and no range is checked, so callers decide which values mean bought.
     */
    private int is_buy;
    private String name;
    private String photo;
    private int praise_num;
    private String scale;
    private int star_num;
    /**
     * Kept as a String here, whereas ExpertModule holds its type as an int, so the two cannot be
     * compared without converting one of them.
     */
    private String type;

    public String getA_word_intro() {
        return a_word_intro;
    }

    public void setA_word_intro(String a_word_intro) {
        this.a_word_intro = a_word_intro;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public double getAnswer_price() {
        return answer_price;
    }

    public void setAnswer_price(double answer_price) {
        this.answer_price = answer_price;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getGood_service() {
        return good_service;
    }

    public void setGood_service(String good_service) {
        this.good_service = good_service;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_buy() {
        return is_buy;
    }

    public void setIs_buy(int is_buy) {
        this.is_buy = is_buy;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public String getScale() {
        return scale;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public int getStar_num() {
        return star_num;
    }

    public void setStar_num(int star_num) {
        this.star_num = star_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
