package com.melvozo.student.common.module.api;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.module.bean.ApiModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 收藏
 */
public interface SysCollectionApi {

    /**
     * 收藏列表
     */
    @POST("collection/list")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<List<JSONObject>>> collectionList(@Field("stu_id") String stu_id, @Field("item_type") String item_type, @Field("page") String page);

    /**
     * 收藏
     */
    @POST("collection/add")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> collectionAdd(@Field("stu_id") String stu_id, @Field("item_type") String item_type, @Field("item_id") String item_id, @Field("org_code") String org_code);

    /**
     * 取消收藏
     */
    @POST("collection/cancel")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> collectionCancel(@Field("stu_id") String stu_id, @Field("item_type") String item_type, @Field("item_id") String item_id);
}
