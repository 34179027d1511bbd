/*
 * Holds a web page's title, address, authorization value, image address, share address and text,
 * and an inside flag, and lets Android pass them between components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR is the entry
 * point the platform uses to rebuild an instance from a Parcel.
 */
package com.melvozo.zwt.ui.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**web属性*/
public class WebAttr implements Parcelable {
    public static final String TAG = WebAttr.class.getSimpleName();
    private String title;
    private String url;
    private String authorization;
    private String imageUrl;
    private String shareUrl,shareTxt;

    public String getShareTxt() {
        return shareTxt;
    }

    public void setShareTxt(String shareTxt) {
        this.shareTxt = shareTxt;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    private boolean inside;

    public boolean isInside() {
        return inside;
    }

    public void setInside(boolean inside) {
        this.inside = inside;
    }

    public WebAttr() {
    }

    public WebAttr(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public WebAttr(String title, String url,boolean inside) {
        this.title = title;
        this.url = url;
        this.inside = inside;
    }


    public WebAttr(String title, String url, String imageUrl,String authorization) {
        this.title = title;
        this.url = url;
        this.imageUrl = imageUrl;
        this.authorization=authorization;
    }


    /**
     * The platform finds this static field by name when unmarshalling; createFromParcel delegates
     * to the protected Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<WebAttr> CREATOR = new Creator<WebAttr>() {
        @Override
        public WebAttr createFromParcel(Parcel source) {
            return new WebAttr(source);
        }

        @Override
        public WebAttr[] newArray(int size) {
            return new WebAttr[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened form carries no file descriptors; only strings and one byte are
        // written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes six strings and then one byte. The Parcel constructor reads them in exactly this
        // order, so any added, removed or reordered field needs the same change there, or every
        // later value lands in the wrong field.
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.authorization);
        dest.writeString(this.imageUrl);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTxt);
        // The flag is sent as a byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        dest.writeByte(this.inside ? (byte) 1 : (byte) 0);
    }

    protected WebAttr(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.authorization = in.readString();
        this.imageUrl = in.readString();
        this.shareUrl = in.readString();
        this.shareTxt = in.readString();
        this.inside = in.readByte() != 0;
    }
}
