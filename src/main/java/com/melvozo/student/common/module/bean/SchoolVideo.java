/*
 * Holds one school media item: a title, an optional video address, an image path and a view count.
 */
package com.melvozo.student.common.module.bean;

/**
 * 学校视频或图片(没有 video_url 的是图片)
 */
public class SchoolVideo {
    private String title;
    /**
     * Nothing here tells null apart from an empty string, so code deciding between image and video
     * has to choose how to treat an empty video_url itself.
     */
    private String video_url;
    private String imageRealPath;
    private int scan_num;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getImageRealPath() {
        return imageRealPath;
    }

    public void setImageRealPath(String imageRealPath) {
        this.imageRealPath = imageRealPath;
    }

    public int getScan_num() {
        return scan_num;
    }

    public void setScan_num(int scan_num) {
        this.scan_num = scan_num;
    }

}
