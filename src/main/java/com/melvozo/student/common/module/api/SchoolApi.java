package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.BaseHighSchool;
import com.melvozo.student.common.module.bean.LibrarySchool;
import com.melvozo.student.common.module.bean.MajorBat;
import com.melvozo.student.common.module.bean.MajorResemble;
import com.melvozo.student.common.module.bean.RecruitSchool;
import com.melvozo.student.common.module.bean.RongyUser;
import com.melvozo.student.common.module.bean.SchoolDetail;
import com.melvozo.student.common.module.bean.SchoolMajor;
import com.melvozo.student.common.module.bean.SchoolMajorType;
import com.melvozo.student.common.module.bean.SchoolNews;
import com.melvozo.student.common.module.bean.SchoolVideo;
import com.melvozo.student.common.module.bean.ScoreBat;
import com.melvozo.student.common.module.bean.StandardMajor;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 学校与专业
 */
public interface SchoolApi {

    /**
     * 专业推荐详情 地方招生
     */
    @POST("school/majorRecruitDetail")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<SchoolMajor>> getMajorRecruitDetail(@Field("stu_id") String stu_id, @Field("id") String id, @Field("province") String province);

    /**
     * 相似专业
     */
    @POST("school/provinceRecruitMajor")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<MajorResemble>>> getProvinceRecruitMajor(@Field("stu_id") String stu_id, @Field("major_zy") String major_zy, @Field("page") String page);

    /**
     * 院校类型
     */
    @POST("school/schoolType")
    @Headers("auth:common")
    Call<ApiModel<List<SchoolMajorType>>> schoolType();

    /**
     * 招生学校 {major_type, subject_type, province, major_name, page}
     */
    @POST("school/recruitList")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<RecruitSchool>>> recruitSchoolList(@FieldMap Map<String, String> params);

    /**
     * 标准专业 {stu_id, major_type, major_name, category_code}
     */
    @POST("baseProfessionals/getProfesByName")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<StandardMajor>> getProfesByName(@FieldMap Map<String, String> params);

    /**
     * 标准专业
     */
    @POST("baseProfessionals/getProfesById")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<StandardMajor>> getProfesById(@Field("id") String id, @Field("stu_id") String stu_id);

    /**
     * 学校详情
     */
    @POST("school/detail")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<SchoolDetail>> getSchoolById(@Field("id") String id, @Field("stu_id") String stu_id);

    /**
     * 学校视频/图片
     */
    @POST("school/videoList")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<SchoolVideo>>> getSchoolVideoList(@Field("school_id") String school_id, @Field("type") String type);

    /**
     * 学校资讯
     */
    @POST("school/newsList")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<SchoolNews>>> getSchoolNews(@Field("school_id") String school_id, @Field("type") String type, @Field("tag") String tag, @Field("page") String page);

    /**
     * 招生专业
     */
    @POST("school/recruitMajor")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<MajorBat>>> getSchoolRecruitMajor(@Field("school_id") String school_id, @Field("province") String province, @Field("subject_type") String subject_type);

    /**
     * 历年分数线
     */
    @POST("school/scoreLine")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<ScoreBat>>> getSchoolScore(@Field("school_id") String school_id, @Field("province") String province, @Field("subject_type") String subject_type);

    /**
     * 预报名
     */
    @POST("school/studentRegistration")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> saveStudentRegistration(@Field("school_id") String school_id, @Field("stu_id") String stu_id);

    /**
     * 招生老师
     */
    @POST("teacher/listBySchoolId")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<RongyUser>>> teacherListBySchoolId(@Field("school_id") String school_id, @Field("stu_id") String stu_id, @Field("keyword") String keyword);

    /**
     * 院校库
     */
    @POST("school/querySchoolList")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<LibrarySchool>>> querySchoolList(@Field("provinces") String provinces, @Field("page") String page, @Field("pagesize") String pagesize, @Field("school_type") String school_type, @Field("school_attr_b") String school_attr_b, @Field("school_attr_z") String school_attr_z, @Field("college_type") String college_type, @Field("is_admissions") String is_admissions, @Field("province") String province);

    /**
     * 高中列表
     */
    @POST("base/highschoollistByCode")
    @FormUrlEncoded
    @Headers("auth:common")
    Call<ApiModel<List<BaseHighSchool>>> highschoollistByCode(@Field("province") String province, @Field("city") String city, @Field("area") String area);

    /**
     * 身份证预约
     */
    @POST("school/subscribe")
    @FormUrlEncoded
    @Headers("auth:custom")
    Call<ApiModel<String>> schoolSubscribe(@Field("stu_id") String stu_id, @Field("id_card") String id_card);
}
