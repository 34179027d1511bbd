package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * http请求接口
 */
public interface FillWishApi {
    /**
     * wish/askspecial 申请专属老师
     */
    @POST("wish/askSpecial")
    Call<ApiModel<String>> wishAskSpecial();

    /**
     * wish/isBuy 是否购买过
     */
    @POST("wish/isBuy")
    @FormUrlEncoded
    @Headers({"auth:custom"})
    Call<ApiModel<String>> isBuyFillWish(@Field("account_id") String account_id);
}
