/*
 * Reads and saves a student's score records through UserStudentApi, each method starting one
 * HttpTask that reports back through the caller's MutableLiveData. The list arrives as the
 * unwrapped data, while the save result arrives as the whole response, so its code and message can
 * be checked.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.UserStudentApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.StuScore;

import java.util.List;

/**
 * 学生的成绩记录
 */
public class UserStudentRepository extends BaseRepository {

    /**
     * studentId is sent as the stu_id form field.
     */
    public void getScoreList(MutableLiveData<List<StuScore>> data, String studentId) {
        new HttpTask<List<StuScore>>()
                .call(httpUtils.create(UserStudentApi.class).getScoreList(studentId))
                .netLive(data)
                .start();
    }

    /**
     * All five values pass through as strings, so any number formatting is the caller's job.
     */
    public void saveStuScore(MutableLiveData<ApiModel<String>> data, String stu_id, String type_id, String score, String type, String rank) {
        new HttpTask<String>()
                .call(httpUtils.create(UserStudentApi.class).saveStuScore(stu_id, type_id, score, type, rank))
                .netApiLive(data)
                .start();
    }
}
