/*
 * Carries sign-in state: four boolean flags, a sign-in count and a list of Cumulative entries,
 * each stored and returned unchanged by its getter and setter. Flags start false, the count 0 and
 * the list null until set.
 */
package com.melvozo.student.common.module.bean;

import java.util.List;

public class SignedInfo {
    /**
     * Boolean accessors put is before the field name, giving names such as
     * isIs_buy_can_to_college, so renaming a field also renames its pair of methods.
     */
    private boolean is_buy_can_to_college;
    private boolean is_buy_lecture_vedio;
    private boolean is_buy_on_to_on;
    private boolean is_sign_in;
    private int sign_in_count;
    /**
     * The getter returns the stored list itself, so changes a caller makes to that list show
     * through this object.
     */
    private List<Cumulative> cumulative_exchange;

    public List<Cumulative> getCumulative_exchange() {
        return cumulative_exchange;
    }

    public void setCumulative_exchange(List<Cumulative> cumulative_exchange) {
        this.cumulative_exchange = cumulative_exchange;
    }

    public boolean isIs_buy_can_to_college() {
        return is_buy_can_to_college;
    }

    public void setIs_buy_can_to_college(boolean is_buy_can_to_college) {
        this.is_buy_can_to_college = is_buy_can_to_college;
    }

    public boolean isIs_buy_lecture_vedio() {
        return is_buy_lecture_vedio;
    }

    public void setIs_buy_lecture_vedio(boolean is_buy_lecture_vedio) {
        this.is_buy_lecture_vedio = is_buy_lecture_vedio;
    }

    public boolean isIs_buy_on_to_on() {
        return is_buy_on_to_on;
    }

    public void setIs_buy_on_to_on(boolean is_buy_on_to_on) {
        this.is_buy_on_to_on = is_buy_on_to_on;
    }

    public boolean isIs_sign_in() {
        return is_sign_in;
    }

    public void setIs_sign_in(boolean is_sign_in) {
        this.is_sign_in = is_sign_in;
    }

    public int getSign_in_count() {
        return sign_in_count;
    }

    public void setSign_in_count(int sign_in_count) {
        this.sign_in_count = sign_in_count;
    }

}
