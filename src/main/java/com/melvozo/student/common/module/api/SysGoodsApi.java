package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.GoodsServiceDetial;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 商品服务
 */
public interface SysGoodsApi {

    /**
     * 服务详情
     */
    @POST("sysGoods/getGoodsExplain")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<GoodsServiceDetial>> getGoodsExplain(@Field("goods_id") String goods_id, @Field("account_id") String account_id);
}
