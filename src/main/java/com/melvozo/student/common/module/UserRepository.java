/*
 * Wraps the student-user endpoints in fire-and-forget requests: each method builds an HttpTask
 * around a call from UserStudentApi, created through the inherited httpUtils, and starts it.
 * Results reach callers through the MutableLiveData they pass in, as the whole ApiModel via
 * netApiLive or as the unwrapped data via netLive; the points total is instead written back into
 * the cached user. Account and user ids are read from UserCache at call time.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.UserStudentApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.utils.UserCache;

import java.util.Map;

/**
 * 用户资料：分步保存、留学意向、用户信息和积分
 */
public class UserRepository extends BaseRepository {

    /**
     * 分步保存学生信息，参数由调用方给出(id, step, ...)
     */
    public void saveStudInfo(MutableLiveData<ApiModel<String>> data, Map<String, String> params) {
        // The map is sent as form fields exactly as given, so the caller must supply id and step
        // itself.
        new HttpTask<String>()
                .call(httpUtils.create(UserStudentApi.class).saveStudInfo(params))
                .netApiLive(data)
                .start();
    }

    /**
     * 从服务器取当前账号的用户信息
     */
    public void getSubjectEntity(MutableLiveData<User> data) {
        // Sends the cached account id, not the user id, and posts only the User from the reply.
        new HttpTask<User>()
                .call(httpUtils.create(UserStudentApi.class).getSubjectEntity(UserCache.getInstance().getAccountId()))
                .netLive(data)
                .start();
    }

    /**
     * 留学意向，作为资料的第四步保存
     */
    public void supplementAbroad(MutableLiveData<ApiModel<String>> data, String abroad) {
        // Hits the same endpoint as saveStudInfo, with step fixed at "4" and the cached user id
        // sent as id.
        new HttpTask<String>()
                .call(httpUtils.create(UserStudentApi.class).supplementAbroad(UserCache.getInstance().getUserId(), "4", abroad))
                .netApiLive(data)
                .start();
    }

    /**
     * 取最新积分，写回缓存的用户；没有用户时不请求
     */
    public void updateIntegral() {
        final User user = UserCache.getInstance().getUser();
        // Returning early skips the request and the getAccount_id call on a null user.
        if (user == null) {
            return;
        }
        new HttpTask<String>()
                .call(httpUtils.create(UserStudentApi.class).integral(String.valueOf(user.getAccount_id())))
                .handle(integral -> {
                    // The points arrive as text; a non-numeric value makes parseInt throw before
                    // the cache is saved, otherwise this same cached User is changed and saved
                    // back.
                    user.setIntegral(Integer.parseInt(integral));
                    UserCache.getInstance().saveUser(user);
                })
                .start();
    }
}
