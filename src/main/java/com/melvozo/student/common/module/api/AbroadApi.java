package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.AbroadNews;
import com.melvozo.student.common.module.bean.AbroadSchool;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.OrgProduct;
import com.melvozo.student.common.module.bean.SysGroup;
import com.melvozo.student.common.module.bean.UserSchoolTeacher;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 留学
 */
public interface AbroadApi {

    /**
     * 留学资讯
     */
    @POST("abroad/newsList")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<AbroadNews>>> newsList(@Field("page") String page, @Field("tag") String tag);

    /**
     * 留学院校
     */
    @POST("abroad/collegeList")
    @Headers("auth:common")
    Call<ApiModel<List<AbroadSchool>>> collegeList();

    /**
     * 留学老师 {page, school_name}
     */
    @POST("abroad/teacherList")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<UserSchoolTeacher>>> teacherList(@FieldMap Map<String, Object> params);

    /**
     * 群组详情
     */
    @POST("abroad/getGroupDetail")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<SysGroup>> getGroupDetail(@Field("code") String code, @Field("stu_id") String stu_id);

    /**
     * 老师的产品
     */
    @POST("abroad/getStaffProduct")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<OrgProduct>>> getStaffProduct(@Field("staff_id") String staffId, @Field("page") String page);
}
