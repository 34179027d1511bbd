/*
 * Moves a goods code, pay way, order id and share flag between Android components through
 * Parcelable. The Parcel constructor and writeToParcel must keep the same order: goods_code,
 * pay_way, goods_order_id, then share as one byte. Changing only one side misreads every field
 * after it.
 */
package com.melvozo.student.common.module.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class PayGoods implements Parcelable {

    public final static String TAG = "PayGoods";
    public static final Creator<PayGoods> CREATOR = new Creator<PayGoods>() {
        @Override
        public PayGoods createFromParcel(Parcel in) {
            return new PayGoods(in);
        }

        @Override
        public PayGoods[] newArray(int size) {
            return new PayGoods[size];
        }
    };
    private String goods_code = null, pay_way = null;
    private boolean share = false;
    private String goods_order_id;

    public PayGoods() {
    }

    protected PayGoods(Parcel in) {
        goods_code = in.readString();
        pay_way = in.readString();
        goods_order_id = in.readString();
        // Any nonzero byte reads as true; writeToParcel only ever writes 1 or 0.
        share = in.readByte() != 0;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public String getGoods_code() {
        return goods_code;
    }

    public void setGoods_code(String goods_code) {
        this.goods_code = goods_code;
    }

    public String getPay_way() {
        // A null or "" value yields "app", so new PayGoods().getPay_way() returns "app" while the
        // field itself is still null.
        return TextUtils.isEmpty(pay_way) ? "app" : pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getGoods_order_id() {
        // Null or "" becomes "", so this getter never returns null.
        return TextUtils.isEmpty(goods_order_id) ? "" : goods_order_id;
    }

    public void setGoods_order_id(String goods_order_id) {
        this.goods_order_id = goods_order_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goods_code);
        // The raw field is written, not the getter's default, so a null pay_way stays null after
        // unparcelling and getPay_way still maps it to "app".
        dest.writeString(pay_way);
        dest.writeString(goods_order_id);
        dest.writeByte((byte) (share ? 1 : 0));
    }
}
