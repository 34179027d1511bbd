package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SchoolResult;
import com.melvozo.student.common.module.bean.SelectSchool;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 院校洞察
 */
public interface SchoolInsightApi {

    /**
     * 按成绩查询学校
     */
    @POST("schoolInsight/scoreGetList")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<SchoolResult>> schoolInsightScoreGetList(@Field("student_id") String student_id, @Field("account_id") String account_id, @Field("province") String province, @Field("score_type") String score_type, @Field("score") String score, @Field("subject_type") String subject_type, @Field("precedence") String precedence, @Field("rtime") String rtime, @Field("rcode") String rcode);

    /**
     * 按id查询学校
     */
    @POST("schoolInsight/queryListByids")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<SelectSchool>>> queryListByids(@Field("page") String page, @Field("rows") String rows, @Field("province") String province, @Field("ids") String ids, @Field("sprovince") String sprovince, @Field("school_feature") String school_feature, @Field("school_attribute") String school_attribute);
}
