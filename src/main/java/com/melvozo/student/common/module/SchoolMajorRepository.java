/*
 * Queries major, school-type and recruiting-school data, and delivers each result into a LiveData
 * the caller supplies. Each method reads the cached user's id, province or subject from UserCache
 * when it is called. It then starts an HttpTask on a SchoolApi client from httpUtils. Results go
 * either through netLive or by posting the whole ApiModel from the apiModel callback.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.SchoolApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.MajorResemble;
import com.melvozo.student.common.module.bean.RecruitSchool;
import com.melvozo.student.common.module.bean.SchoolMajor;
import com.melvozo.student.common.module.bean.SchoolMajorType;
import com.melvozo.student.common.module.bean.StandardMajor;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.utils.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolMajorRepository extends BaseRepository{
    /**
     * 获取 专业推荐详情 地方招生
     * @param liveData  SchoolMajor
     * @param recruitId
     */
    public void getMajorRecruitDetail(MutableLiveData<SchoolMajor> liveData, String recruitId) {
        // The user id and province are read from UserCache at call time, and recruitId is passed
        // between them.
        new HttpTask<SchoolMajor>()
                .call(httpUtils.create(SchoolApi.class).getMajorRecruitDetail(UserCache.getInstance().getUserId(),recruitId,UserCache.getInstance().getProvince()))
                .netLive(liveData)
                .start();
    }

    /**
     * 获取 专业推荐详情
     * @param liveData
     * @param majorZY
     * @param page
     */
    public void getProvinceRecruitMajor(MutableLiveData<ApiModel<List<MajorResemble>>> liveData, String majorZY,int page) {
        // page is converted to a string and sent as the third argument, after the cached user id.
        new HttpTask<ApiModel<List<MajorResemble>>>()
                .call(httpUtils.create(SchoolApi.class).getProvinceRecruitMajor(UserCache.getInstance().getUserId(),majorZY, String.valueOf(page)))
                .apiModel((bean, ex) -> liveData.postValue(bean))
                .start();
    }
    /**
     * No input is needed; the unwrapped list of school types goes to liveData through netLive.
     */
    public void getSchoolType(MutableLiveData<List<SchoolMajorType>> liveData) {
        new HttpTask<List<SchoolMajorType>>()
                .call(httpUtils.create(SchoolApi.class).schoolType())
                .netLive(liveData)
                .start();
    }

    /**
     *查询学校
     * @param liveData
     * @param major_type 0全部 1高职(专科) 2本科
     * @param major_name
     * @param page
     */
    public void recruitSchoolList(MutableLiveData<ApiModel<List<RecruitSchool>>> liveData,String major_type,String major_name,int page) {
        // Subject type and province come from the cached User object rather than from separate
        // cache fields.
        User user = UserCache.getInstance().getUser();
        // With no cached user, the method returns before any request is made and nothing is
        // posted. liveData keeps its old value and observers are not notified.
        if (user == null) {
            return;
        }
        // The map is raw, but every value put in it is a String. For example, subject type 1 is
        // sent as "1".
        Map params = new HashMap<>(4);
        //招生批次（0.全部，1.本科一批，2：本科二批，3：专科批）
        params.put("major_type", major_type);
        //1文科 2.理科
        params.put("subject_type", String.valueOf(user.getSubjectType()));
        //生源省份
        params.put("province", user.getProvince());
        //录取专业
        params.put("major_name", major_name);

        // The page number is sent as decimal text, so page 2 becomes "2".
        params.put("page", String.valueOf(page));

        // The whole ApiModel is posted whatever ex holds, so observers must check the wrapper for
        // failure themselves.
        new HttpTask<ApiModel<List<RecruitSchool>>>()
                .call(httpUtils.create(SchoolApi.class).recruitSchoolList(params))
                .apiModel((bean, ex) -> liveData.postValue(bean))
                .start();
    }

    /**
     * 显示隐藏标准专业
     * @param liveData
     * @param major_type 0全部 1高职(专科) 2本科
     * @param category_code  专业类别
     * @param major_name 专业名称
     */
    public void getProfesByName(MutableLiveData<StandardMajor> liveData, String major_type,String category_code,String major_name) {
        // Unlike recruitSchoolList, this method does not check for a cached user. It sends
        // whatever getUserId returns as stu_id.
        Map<String, String> params = new HashMap<>(4);
        // stu_id学生Id
        params.put("stu_id", UserCache.getInstance().getUserId());
        params.put("major_type", major_type);
        params.put("major_name", major_name);
        params.put("category_code",category_code);
        new HttpTask<StandardMajor>()
                .call(httpUtils.create(SchoolApi.class).getProfesByName(params))
                .netLive(liveData)
                .start();
    }



    /**
     * 标准专业
     * @param liveData
     * @param id
     */
    public void getProfesById(MutableLiveData<StandardMajor> liveData, String id) {
        // The id argument is sent before the cached user id, in that order.
        new HttpTask<StandardMajor>()
                .call(httpUtils.create(SchoolApi.class).getProfesById(id,UserCache.getInstance().getUserId()))
                .netLive(liveData)
                .start();
    }

}
