package com.melvozo.student.common.module.api;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.ExpertOneToOneServiceDetail;
import com.melvozo.student.common.module.bean.FindExpert;
import com.melvozo.student.common.module.bean.HomeExpert;
import com.melvozo.student.common.module.bean.OfflineOneToOneDetial;
import com.melvozo.student.common.module.bean.ProblemModel;
import com.melvozo.student.common.module.bean.QuestionItem;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 专家
 */
public interface ExpertApi {

    /**
     * 问题列表 {stu_id, type, page, province, rows, keyword}
     */
    @POST("expert/questionList")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<List<ProblemModel>>> questionList(@FieldMap Map<String, String> params);

    /**
     * 问题分类
     */
    @POST("expert/questionTypeSort")
    @Headers("auth:common")
    Call<ApiModel<List<QuestionItem>>> questionTypeSort();

    /**
     * 首页专家
     */
    @POST("expert/getChatListNews")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<HomeExpert>>> getChatListNews(@Field("province") String province, @Field("score") String score, @Field("subject_type") String subjectType);

    /**
     * 一对一服务详情
     */
    @POST("expert/expertListByTypeOneToOne")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<ExpertOneToOneServiceDetail>> expertListByTypeOneToOne(@Field("id") String id, @Field("stu_id") String stu_id);

    /**
     * 创建一对一订单
     */
    @POST("expert/createOneToOneOrder")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<JSONObject>> createExpertOneToOneOrder(@Field("account_id") String account_id, @Field("id") String id, @Field("price") String price);

    /**
     * 线下讲座
     */
    @POST("expert/expertListOffline")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<OfflineOneToOneDetial>> expertListOffline(@Field("stu_id") String stu_id);

    /**
     * 讲座报名
     */
    @POST("expert/signUp")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> expertSignUp(@Field("lesson_id") String lessonId, @Field("stu_id") String stu_id);

    /**
     * 找专家
     */
    @POST("expert/getExpertListByGoodService")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<FindExpert>> getExpertListByGoodService(@Field("province") String province);
}
