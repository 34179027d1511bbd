/*
 * Immutable description of one video: its URL, its title, a cover image given as a URL or a
 * drawable, and whether sharing is offered and with what text. Builder checks the values before
 * calling the package-private constructor. The Parcelable code lets the object travel as an Intent
 * extra under TAG, which is where VideoPlayActivity reads it.
 */
package com.melvozo.student.common.video;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;

public class VideoAttr implements Parcelable {

    public static final String TAG = "VideoAttr";

    private final String url;
    private final String title;
    private final String backgroundUrl;
    /**
     * 0 means no drawable, and build then requires a backgroundUrl.
     */
    private final int drawableRes;
    
    private final boolean share;
    private final String shareTxt;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public int getDrawableRes() {
        return drawableRes;
    }


    public boolean isShare() {
        return share;
    }

    public String getShareTxt() {
        return shareTxt;
    }

    VideoAttr(String url, String title, String backgroundUrl, int drawableRes, boolean share, String shareTxt) {
        this.url = url;
        this.title = title;
        this.backgroundUrl = backgroundUrl;
        this.drawableRes = drawableRes;

        this.share = share;
        this.shareTxt = shareTxt;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in a fixed order that the Parcel constructor reads back identically, so
     * any change here must be mirrored there; the boolean goes as a single byte, 1 for true and 0
     * for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.title);
        dest.writeString(this.backgroundUrl);
        dest.writeInt(this.drawableRes);
        dest.writeByte(this.share ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareTxt);
    }

    protected VideoAttr(Parcel in) {
        this.url = in.readString();
        this.title = in.readString();
        this.backgroundUrl = in.readString();
        this.drawableRes = in.readInt();
        // Any nonzero byte reads as true.
        this.share = in.readByte() != 0;
        this.shareTxt = in.readString();
    }

    public static final Creator<VideoAttr> CREATOR = new Creator<VideoAttr>() {
        @Override
        public VideoAttr createFromParcel(Parcel source) {
            return new VideoAttr(source);
        }

        @Override
        public VideoAttr[] newArray(int size) {
            return new VideoAttr[size];
        }
    };

    public static class Builder{
        private String url;
        private String title;
        private String backgroundUrl;
        private int drawableRes;


        private boolean share;
        private String shareTxt;

        public Builder url(String url){
            this.url = url;
            return this;
        }

        public Builder title(String title){
            this.title = title;
            return this;
        }

        public Builder backgroundUrl(String backgroundUrl){
            this.backgroundUrl = backgroundUrl;
            return this;
        }

        /**
         * Takes no argument, so sharing can only be switched on; a fresh Builder starts with it
         * off.
         */
        public Builder share(){
            share = true;
            return this;
        }

        public Builder shareTxt(String shareTxt){
            this.shareTxt = shareTxt;
            return this;
        }
        
        public Builder drawRes(@DrawableRes int drawableRes){
            this.drawableRes = drawableRes;
            return this;
        }

        public VideoAttr build(){
            // A null or empty url throws IllegalArgumentException.
            if (TextUtils.isEmpty(url)){
                throw new IllegalArgumentException("视频播放地址不能是 null");
            }

            // A null or empty title is replaced by an empty string instead of being rejected.
            if (TextUtils.isEmpty(title)){
                title = "";
            }

            if (TextUtils.isEmpty(title)){
                throw new IllegalArgumentException("视频播放地址不能是 null");
            }

            // A cover is required: a valid url with backgroundUrl null and drawableRes 0 throws,
            // while a nonzero drawRes passes; when both are set, VideoPlayActivity prefers the
            // URL.
            if (TextUtils.isEmpty(backgroundUrl) && drawableRes == 0){
                throw new IllegalArgumentException("请为视频准备一张首页背景图，优先使用 backgroundUrl");
            }

            return new VideoAttr(url,
                    title,
                    backgroundUrl,
                    drawableRes,
                    
                    share,
                    shareTxt);
        }
    }

}
