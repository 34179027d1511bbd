/*
 * Repository for study-abroad screens: each method creates an API proxy via httpUtils.create,
 * wraps the call in an HttpTask and starts it, so results arrive asynchronously in the caller's
 * MutableLiveData. Paged lists post the whole ApiModel wrapper through an apiModel callback, while
 * the college list and group detail hand their LiveData to netLive instead.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.AbroadApi;
import com.melvozo.student.common.module.api.OrgProductApi;
import com.melvozo.student.common.module.bean.AbroadNews;
import com.melvozo.student.common.module.bean.AbroadSchool;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.OrgProduct;
import com.melvozo.student.common.module.bean.SysGroup;
import com.melvozo.student.common.module.bean.UserSchoolTeacher;
import com.melvozo.student.common.utils.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AbroadRepository extends BaseRepository {

    public void orgProductList(MutableLiveData<ApiModel<List<OrgProduct>>> data, String orgCode, int page) {
        // The page goes out as a string and the two middle arguments are always empty strings; the
        // callback ignores ex and posts whatever ApiModel it gets, using postValue so it may run
        // off the main thread.
        new HttpTask<>().call(httpUtils.create(OrgProductApi.class).orgProductList(orgCode, "", "", String.valueOf(page)))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void abroadNews(MutableLiveData<ApiModel<List<AbroadNews>>> data, int page, String tag) {
        new HttpTask<>().call(httpUtils.create(AbroadApi.class).newsList(String.valueOf(page), tag))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void collegeList(MutableLiveData<List<AbroadSchool>> data) {
        new HttpTask<List<AbroadSchool>>().call(httpUtils.create(AbroadApi.class).collegeList())
                .netLive(data)
                .start();
    }

    public void teacherList(MutableLiveData<ApiModel<List<UserSchoolTeacher>>> data, String schoolName, int page) {
        // Request fields travel in a map, where page stays an Integer rather than the string page
        // used by the other methods here.
        final Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("school_name", schoolName);
        new HttpTask<>().call(httpUtils.create(AbroadApi.class).teacherList(map))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void getGroupDetail(MutableLiveData<SysGroup> data, String code) {
        // The cached user id is read at call time and sent with the group code.
        new HttpTask<SysGroup>().call(httpUtils.create(AbroadApi.class).getGroupDetail(code, UserCache.getInstance().getUserId()))
                .netLive(data)
                .start();
    }

    public void getStaffProduct(MutableLiveData<ApiModel<List<OrgProduct>>> data, String staffId, int page) {
        new HttpTask<>().call(httpUtils.create(AbroadApi.class).getStaffProduct(staffId, String.valueOf(page)))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

}
