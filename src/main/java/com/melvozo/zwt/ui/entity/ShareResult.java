/*
 * Plain data holder that pairs a success flag with an integer count of points added, with
 * accessors that read and write the fields directly.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 分享积分的结果
 */
public class ShareResult {
    private boolean result;
    private int addIntegral;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public int getAddIntegral() {
        return addIntegral;
    }

    public void setAddIntegral(int addIntegral) {
        this.addIntegral = addIntegral;
    }
}
