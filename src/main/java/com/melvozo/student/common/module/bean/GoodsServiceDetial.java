/*
 * Holds the details of one purchasable service: codes, a name, a remark, a discount and two
 * prices. Every amount is an int, so it carries no fractional part, and the getters and setters
 * only store and return values.
 */
package com.melvozo.student.common.module.bean;

public class GoodsServiceDetial {

    private String addGoodsCode;
    /**
     * Stored on its own. This class does not compute price_sell from price_origin and discount, so
     * the caller must set all three to keep them consistent.
     */
    private int discount;
    /**
     * An int, not a boolean, and no values are checked.
     */
    private int expert_video_buy;
    private String goods_name;
    private int price_origin;
    private int price_sell;
    private String product_code;
    private String remark;

    public String getAddGoodsCode() {
        return addGoodsCode;
    }

    public void setAddGoodsCode(String addGoodsCode) {
        this.addGoodsCode = addGoodsCode;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public int getExpert_video_buy() {
        return expert_video_buy;
    }

    public void setExpert_video_buy(int expert_video_buy) {
        this.expert_video_buy = expert_video_buy;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getPrice_origin() {
        return price_origin;
    }

    public void setPrice_origin(int price_origin) {
        this.price_origin = price_origin;
    }

    public int getPrice_sell() {
        return price_sell;
    }

    public void setPrice_sell(int price_sell) {
        this.price_sell = price_sell;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
