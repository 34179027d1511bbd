package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.OrgProduct;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 机构产品
 */
public interface OrgProductApi {

    /**
     * 机构产品列表
     */
    @POST("orgProduct/list")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<OrgProduct>>> orgProductList(@Field("org_code") String orgCode, @Field("product_type") String productType, @Field("keyword") String keyword, @Field("page") String page);
}
