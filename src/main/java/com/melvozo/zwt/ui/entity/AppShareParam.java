/*
 * Carries the title, text, image and link values of one share without checks, so any of them may
 * be left null.
 */
package com.melvozo.zwt.ui.entity;

/**
 * 分享参数；source 非空时分享成功后统计积分
 */
public class AppShareParam {
    private String title;
    private String text;
    private String installUrl;
    private String titleUrl;
    private String imageUrl;
    private String siteUrl;
    /**
     * This class offers a getter for source but no setter.
     */
    private String source;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getSource() {
        return source;
    }
}
