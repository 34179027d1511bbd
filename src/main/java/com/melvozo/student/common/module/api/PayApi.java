package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 作用：支付
 */
public interface PayApi {

    /**
     * 创建支付
     */
    @POST("pay")
    @FormUrlEncoded
    @Headers({"auth:custom"})
    Call<ApiModel<String>> pay(@Field("user_id") String student_id, @Field("channel") String channel
            , @Field("clientIp") String clientIp, @Field("amount") String amount, @Field("currency") String currency
            , @Field("subject") String subject, @Field("body") String body);

    /**
     * 根据学生ID查询学生支付信息
     */
    @POST("pay/search")
    @FormUrlEncoded
    @Headers({"auth:custom"})
    Call<ApiModel<String>> paySearch(@Field("stu_id") String student_id);

    /**
     * 激活码获取
     */
    @POST("getActivatedCodeTxt")
    @Headers({"auth:common"})
    Call<ApiModel<String>> activatedCodeHint();
}
