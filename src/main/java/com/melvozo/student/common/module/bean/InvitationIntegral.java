/*
 * Holds a user's invitation points as two ints. The two-argument constructor sets both at once, in
 * the order integral then addIntegral, and the empty constructor leaves both at 0 for the setters.
 */
package com.melvozo.student.common.module.bean;

/**
 * 邀请界面用户积分信息
 */
public class InvitationIntegral {
    /**
     * addIntegral : 80
     * integral : 80
     */

    private int integral;
    private int addIntegral;

    public InvitationIntegral(int integral, int addIntegral) {
        this.integral = integral;
        this.addIntegral = addIntegral;
    }

    public InvitationIntegral() {
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }
}
