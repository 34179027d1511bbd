package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.OrderInfo;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 订单
 */
public interface SysOrderApi {

    /**
     * 分类订单列表 {account_id, goods_name, type, page}
     */
    @POST("sysOrder/orderList")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<List<OrderInfo>>> orderList(@FieldMap Map<String, String> params);
}
