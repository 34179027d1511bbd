/*
 * Each method builds one HttpTask around a SchoolApi call from the inherited httpUtils and starts
 * it, so results arrive later in the LiveData passed in. Methods handed a LiveData of ApiModel use
 * netApiLive and get the whole response, or null on a network failure. The others use netLive and
 * get only the data, which is null when the request fails or its code is not 1. User id, province
 * and subject are read from UserCache when a method is called.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.SchoolApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.BaseHighSchool;
import com.melvozo.student.common.module.bean.LibrarySchool;
import com.melvozo.student.common.module.bean.MajorBat;
import com.melvozo.student.common.module.bean.RongyUser;
import com.melvozo.student.common.module.bean.SchoolDetail;
import com.melvozo.student.common.module.bean.SchoolNews;
import com.melvozo.student.common.module.bean.SchoolVideo;
import com.melvozo.student.common.module.bean.ScoreBat;
import com.melvozo.student.common.utils.UserCache;

import java.util.List;

/**
 * 学校详情页、院校库和高中列表的请求
 */
public class SchoolRepository extends BaseRepository {

    /**
     * 预报名
     */
    public void saveStudentRegistration(String schoolId, MutableLiveData<ApiModel<String>> data) {
        // The current user's id is sent along with the school id.
        new HttpTask<String>()
                .call(httpUtils.create(SchoolApi.class).saveStudentRegistration(schoolId, UserCache.getInstance().getUserId()))
                .netApiLive(data)
                .start();
    }

    /**
     * 学校视频和图片
     */
    public void getSchoolVideoList(String schoolId, String type, MutableLiveData<ApiModel<List<SchoolVideo>>> data) {
        new HttpTask<List<SchoolVideo>>()
                .call(httpUtils.create(SchoolApi.class).getSchoolVideoList(schoolId, type))
                .netApiLive(data)
                .start();
    }

    /**
     * 学校资讯，分页
     */
    public void getSchoolNews(String schoolId, String type, String tag, String page, MutableLiveData<List<SchoolNews>> data) {
        // page only goes to the API. The task keeps its default page 1, which changes nothing here
        // because no cache or handler is set.
        new HttpTask<List<SchoolNews>>()
                .call(httpUtils.create(SchoolApi.class).getSchoolNews(schoolId, type, tag, page))
                .netLive(data)
                .start();
    }

    /**
     * 按批次的招生专业，按当前用户的省份和科类
     */
    public void getSchoolRecruitMajor(String schoolId, MutableLiveData<List<MajorBat>> data) {
        // The subject number is sent as text through String.valueOf.
        new HttpTask<List<MajorBat>>()
                .call(httpUtils.create(SchoolApi.class).getSchoolRecruitMajor(schoolId, UserCache.getInstance().getProvince(), String.valueOf(UserCache.getInstance().getSubject())))
                .netLive(data)
                .start();
    }

    /**
     * 学校详情，结果存一份到数据库，网络不通时先显示存过的
     */
    public void getSchoolById(String schoolId, MutableLiveData<SchoolDetail> data) {
        // Only this method uses the cache path. querySchoolById runs on the executor and posts a
        // stored detail first; after an ok response, insertColleges saves the new detail, also off
        // the main thread. A failed request leaves the stored detail in place.
        new HttpTask<SchoolDetail>()
                .call(httpUtils.create(SchoolApi.class).getSchoolById(schoolId, UserCache.getInstance().getUserId()))
                .netLive(data)
                .localLive(call -> roomUtils.schoolDetailDao().querySchoolById(schoolId))
                .handle(detail -> roomUtils.schoolDetailDao().insertColleges(detail))
                .start();
    }

    /**
     * 按批次的历年分数线
     */
    public void getSchoolScore(String schoolId, MutableLiveData<List<ScoreBat>> data) {
        new HttpTask<List<ScoreBat>>()
                .call(httpUtils.create(SchoolApi.class).getSchoolScore(schoolId, UserCache.getInstance().getProvince(), String.valueOf(UserCache.getInstance().getSubject())))
                .netLive(data)
                .start();
    }

    /**
     * 学校的招生老师
     */
    public void teacherListBySchoolId(String schoolId, MutableLiveData<ApiModel<List<RongyUser>>> data, String keyword) {
        // keyword is passed through unchanged, together with the current user's id.
        new HttpTask<List<RongyUser>>()
                .call(httpUtils.create(SchoolApi.class).teacherListBySchoolId(schoolId, UserCache.getInstance().getUserId(), keyword))
                .netApiLive(data)
                .start();
    }

    /**
     * 院校库筛选
     */
    public void querySchoolList(MutableLiveData<ApiModel<List<LibrarySchool>>> data, String provinces, String page, String pagesize,
                                String school_type, String school_attr_b, String school_attr_z, String college_type,
                                String is_admissions, String province) {
        // All filter values are strings passed straight to the API; paging here comes from page
        // and pagesize, not from the task's page.
        new HttpTask<List<LibrarySchool>>()
                .call(httpUtils.create(SchoolApi.class).querySchoolList(provinces, page, pagesize, school_type, school_attr_b,
                        school_attr_z, college_type, is_admissions, province))
                .netApiLive(data)
                .start();
    }

    /**
     * 某个区县的高中
     */
    public void highschoollistByCode(MutableLiveData<List<BaseHighSchool>> data, String province, String city, String area) {
        // The three codes select one area within a city within a province.
        new HttpTask<List<BaseHighSchool>>()
                .call(httpUtils.create(SchoolApi.class).highschoollistByCode(province, city, area))
                .netLive(data)
                .start();
    }

    /**
     * 用身份证号预约
     */
    public void schoolSubscribe(MutableLiveData<ApiModel<String>> data, String idCard) {
        // Only the user id and the ID card number are sent, and the reply arrives as the whole
        // ApiModel.
        new HttpTask<String>()
                .call(httpUtils.create(SchoolApi.class).schoolSubscribe(UserCache.getInstance().getUserId(), idCard))
                .netApiLive(data)
                .start();
    }
}
