package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.InvitationIntegral;
import com.melvozo.student.common.module.bean.StuScore;
import com.melvozo.student.common.module.bean.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 学生用户
 */
public interface UserStudentApi {

    /**
     * 激活码激活
     */
    @POST("student/activate")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<InvitationIntegral>> studentActivate(@Field("account_id") String account_id, @Field("code") String code, @Field("telphone") String telphone, @Field("imei") String imei);

    /**
     * 分步保存学生信息
     */
    @POST("userStudent/saveStuInfoNew")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> saveStudInfo(@FieldMap Map<String, String> params);

    /**
     * 补充留学意向(第四步)
     */
    @POST("userStudent/saveStuInfoNew")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> supplementAbroad(@Field("id") String id, @Field("step") String step, @Field("continent") String continent);

    /**
     * 用户信息
     */
    @POST("getSubjectEntity")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<User>> getSubjectEntity(@Field("account_id") String account_id);

    /**
     * 积分
     */
    @POST("integral/student")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> integral(@Field("account_id") String account_id);

    /**
     * 学生成绩列表
     */
    @POST("userStudent/scoreList")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<List<StuScore>>> getScoreList(@Field("stu_id") String stu_id);

    /**
     * 保存学生成绩
     */
    @POST("userStudent/saveScore")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> saveStuScore(@Field("stu_id") String stu_id, @Field("type_id") String type_id, @Field("score") String score, @Field("type") String type, @Field("rank") String rank);
}
