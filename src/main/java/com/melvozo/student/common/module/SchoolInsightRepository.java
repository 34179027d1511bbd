/*
 * Sends school-lookup requests and pushes their results into LiveData supplied by the caller. Each
 * method builds a SchoolInsightApi client from the inherited httpUtils, wraps the call in an
 * HttpTask and starts it. One method delivers through netLive; the other posts the whole ApiModel
 * itself.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.SchoolInsightApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SchoolResult;
import com.melvozo.student.common.module.bean.SelectSchool;

import java.util.List;

import retrofit2.http.Field;

public class SchoolInsightRepository extends BaseRepository {
    /**
     * 查询学校
     * @param liveData
     * @param student_id
     * @param account_id
     * @param province
     * @param score_type
     * @param score
     * @param subject_type
     * @param precedence
     * @param rtime
     * @param rcode
     */
    public void schoolInsightScoreGetList(MutableLiveData<SchoolResult> liveData, @Field("student_id") String student_id,
                                          @Field("account_id") String account_id, @Field("province") String province,
                                          @Field("score_type") String score_type, @Field("score") String score,
                                          @Field("subject_type") String subject_type, @Field("precedence") String precedence,
                                          @Field("rtime") String rtime, @Field("rcode") String rcode) {
        // All nine strings are forwarded unchanged, in the order they are declared. netLive hands
        // the unwrapped SchoolResult to liveData.
        new HttpTask<SchoolResult>()
                .call(httpUtils.create(SchoolInsightApi.class).schoolInsightScoreGetList(student_id,account_id,province,score_type,score,subject_type,precedence,rtime,rcode))
                .netLive(liveData)
                .start();
    }

    /**
     * The page and rows values arrive as strings and are not converted or checked here.
     */
    public void queryListByids(MutableLiveData<ApiModel<List<SelectSchool>>> liveData, @Field("page") String page,
                               @Field("rows") String rows, @Field("province") String province,
                               @Field("ids") String ids, @Field("sprovince") String sprovince,
                               @Field("school_feature")String school_feature,@Field("school_attribute") String school_attribute)
    {
        // The callback ignores ex and posts bean as given, so observers get the full ApiModel
        // wrapper and must check it themselves. postValue lets the callback run off the main
        // thread.
        new HttpTask<ApiModel<List<SelectSchool>>>()
                .call(httpUtils.create(SchoolInsightApi.class).queryListByids(page,rows,province,ids,sprovince,school_feature,school_attribute))
                .apiModel((bean, ex) -> liveData.postValue(bean))
                .start();
    }
}
