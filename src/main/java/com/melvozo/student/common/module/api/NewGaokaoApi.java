package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.FitSubjects;
import com.melvozo.student.common.module.bean.MajorDescribe;
import com.melvozo.student.common.module.bean.NewGaokaoAllMajor;
import com.melvozo.student.common.module.bean.NewGaokaoChildMajor;
import com.melvozo.student.common.module.bean.NewGaokaoMajorBase;
import com.melvozo.student.common.module.bean.NewGaokaoMajorConditionDetial;
import com.melvozo.student.common.module.bean.NewGaokaoMajorDetail;
import com.melvozo.student.common.module.bean.NewGaokaoSchoolPayState;
import com.melvozo.student.common.module.bean.NewGaokaoSubject;
import com.melvozo.student.common.module.bean.NewgaokMajorCategoriesDetails;
import com.melvozo.student.common.module.bean.ProfessionModel;
import com.melvozo.student.common.module.bean.ProfessionalDetailModel;
import com.melvozo.student.common.module.bean.ProfessionalModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * http请求接口
 */
public interface NewGaokaoApi {
    /**
     * 根据省份-获取选科科目信息
     *
     * @param province 省份
     */
    @FormUrlEncoded
    @POST("chooseMajor/getSubjects")
    @Headers("auth:custom")
    Call<ApiModel<List<NewGaokaoSubject>>> getSubjects(@Field("province") String province);

    /**
     * 根据组合科目获取—建议分数
     *
     * @param province   选择的省份
     */
    @FormUrlEncoded
    @POST("chooseMajor/getScale")
    @Headers("auth:custom")
    Call<ApiModel<String>> getScale(@Field("subjects") String subjects, @Field("province") String province, @Field("schoolType") String schoolType);

    /**
     * 根据组合科目获取—描述信息
     */
    @FormUrlEncoded
    @POST("chooseMajor/chooseDescribe")
    @Headers("auth:custom")
    Call<ApiModel<MajorDescribe>> chooseDescribe(@Field("subjects") String subjects, @Field("province") String province);

    /**
     * 根据组合科目获取—符合条件的学校、专业、专家
     *
     * @param student_id 学生编号
     * @param subjects   科目
     * @param province   省份
     */
    @FormUrlEncoded
    @POST("chooseMajor/chooseSubjects")
    @Headers("auth:custom")
    Call<ApiModel<FitSubjects>> chooseSubjects(@Field("stu_id") String student_id, @Field("subjects") String subjects, @Field("province") String province, @Field("page") String page);

    /*************************************************************
     * 专业大全项目所用
     **********************************************************/

    /**
     * 查询基础专业门类
     */
    @POST("selectSubject/queryAllMajor")
    @Headers("auth:common")
    Call<ApiModel<NewGaokaoAllMajor>> queryAllMajor();

    /**
     * 所看省份高考功能是否开启
     */
    @FormUrlEncoded
    @POST("queryOpenMenu")
    @Headers("auth:common")
    Call<ApiModel<String>> queryOpenNewGaokao(@Field("province") String province);

    /**
     * 查询基础专业详情
     */
    @FormUrlEncoded
    @POST("selectSubject/searchBaseMajor")
    @Headers("auth:common")
    Call<ApiModel<NewGaokaoMajorBase>> searchBaseMajor(@Field("keyword") String keyword, @Field("province") String province, @Field("page") String page);

    /**
     * 焦点专业详谈—专业组合条件详情
     */
    @FormUrlEncoded
    @POST("selectSubject/querySubjectCombination")
    @Headers("auth:custom")
    Call<ApiModel<NewGaokaoMajorConditionDetial>> querySubjectCombination(@Field("subjects") String subjects, @Field("names") String names, @Field("province") String province);

    /**
     * 专业组合--招生学校详情
     */
    @FormUrlEncoded
    @POST("selectSubject/recruitSchoolList")
    @Headers("auth:custom")
    Call<ApiModel<NewGaokaoSchoolPayState>> recruitSchoolList(@Field("c_code") String subjects, @Field("province") String province, @Field("tag") String majors);

    /**
     * 专业详情
     */
    @FormUrlEncoded
    @POST("selectSubject/majorDetails")
    @Headers("auth:custom")
    Call<ApiModel<NewGaokaoMajorDetail>> selectMajorDetail(@Field("c_code") String c_code, @Field("student_id") String student_id);

    /**
     * 专业一级类目详情
     */
    @FormUrlEncoded
    @POST("selectSubject/majorCategoriesDetails")
    @Headers("auth:common")
    Call<ApiModel<NewgaokMajorCategoriesDetails>> selectFristMajor(@Field("major_code") String major_code);

    /**
     * 获得专业二级子类目
     */
    @FormUrlEncoded
    @POST("selectSubject/queryChildMajor")
    @Headers("auth:common")
    Call<ApiModel<NewGaokaoChildMajor>> selectSecondMajor(@Field("province") String province, @Field("c_code") String c_code);


    /*************************************************************
     * 职业大全项目所用
     **********************************************************/

    /**
     * 查询职业首页全部分类
     */
    @POST("selectProfession/queryAllProfession")
    @Headers("auth:common")
    Call<ApiModel<List<ProfessionModel>>> queryAllProfession();

    /**
     * 根据关键字查询职业
     */
    @FormUrlEncoded
    @POST("selectProfession/searchProfessionList")
    @Headers("auth:common")
    Call<ApiModel<List<ProfessionModel>>> searchProfessionList(@Field("keyword") String queryStr);

    /**
     * 查询根据职业分类查找相应专业列表
     */
    @FormUrlEncoded
    @POST("selectProfession/queryCounterpartMajorList")
    @Headers("auth:common")
    Call<ApiModel<List<ProfessionalModel>>> queryCounterpartMajorList(@Field("c_code") String majorCode, @Field("province") String province, @Field("page") int pagerNum, @Field("rows") int queryNum);

    /**
     * 查询职业详情
     */
    @FormUrlEncoded
    @POST("selectProfession/queryProfessionDetails")
    @Headers("auth:common")
    Call<ApiModel<ProfessionalDetailModel>> queryProfessionDetails(@Field("c_code") String majorCode);
}
