/*
 * Retrofit service for the sign-in, banner and activation-code endpoints, all sent as POST
 * requests whose response bodies are parsed into ApiModel wrapping each method's result type.
 * Methods that send form fields pair @FormUrlEncoded with @Field parameters and attach an "auth"
 * header of either "custom" or "common". getActivationList sends no fields, so it omits
 * @FormUrlEncoded, since Retrofit rejects form-encoded methods without any @Field.
 */
package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.Activation;
import com.melvozo.student.common.module.bean.ActivationInfo;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SignedInfo;
import com.melvozo.student.common.module.bean.SignedResult;
import com.melvozo.student.common.module.bean.SysAd;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Retrofit builds an implementation of this interface at runtime. Each returned Call sends nothing
 * until execute or enqueue is called, and it can run only once.
 */
public interface MineApi {

    /**
     * 获取Banner
     */
    @POST("sysAd/signIn")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<SysAd>>> getBanner(@Field("province") String province);

    /**
     * 签到
     */
    @POST("signIn/signIn")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<SignedResult>> signIn(@Field("account_id") String account_id);

    /**
     * 获取签到信息
     */
    @POST("signIn/getSignInInfo")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<SignedInfo>> getSignInInfo(@Field("account_id") String account_id);

    /**
     * 获取奖品
     */
    @POST("signIn/getAward")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> getAward(@Field("account_id") String account_id, @Field("goods_code") String goods_code);

    /**
     * 查询激活码
     */
    @Headers("auth:custom")
    @POST("student/getActivationList")
    Call<ApiModel<List<Activation>>> getActivationList();

    /**
     * 获取激活码
     */
    @POST("student/activateCount")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<ActivationInfo>> activateCount(@Field("stu_id") String stu_id);
}
