/*
 * Carries the figures and share link for an invitation screen as a mutable bean with no logic.
 * Each getter returns whatever its setter last stored, so an unset int reads 0 and an unset url
 * reads null.
 */
package com.melvozo.student.common.module.bean;

/**
 * 邀请界面邀请信息
 */
public class ActivationInfo {

    /**
     * activated:已激活
     * activatedCount:已激活人数
     * inactive：未激活
     * url:分享链接
     */
    private int activated;
    private int activatedCount;
    private int inactive;
    private String url;

    public int getActivated() {
        return activated;
    }

    public void setActivated(int activated) {
        this.activated = activated;
    }

    public int getActivatedCount() {
        return activatedCount;
    }

    public void setActivatedCount(int activatedCount) {
        this.activatedCount = activatedCount;
    }

    public int getInactive() {
        return inactive;
    }

    public void setInactive(int inactive) {
        this.inactive = inactive;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
