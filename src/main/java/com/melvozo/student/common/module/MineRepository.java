/*
 * Backs the profile page: sign-in status and action, reward claims, banners, the help video URL
 * and activation codes. Each method starts an HttpTask on a MineApi or SysLectureApi proxy;
 * LiveData holding a plain result goes to netLive, while LiveData typed as ApiModel goes to
 * netApiLive.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.MineApi;
import com.melvozo.student.common.module.api.SysLectureApi;
import com.melvozo.student.common.module.bean.Activation;
import com.melvozo.student.common.module.bean.ActivationInfo;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SignedInfo;
import com.melvozo.student.common.module.bean.SignedResult;
import com.melvozo.student.common.module.bean.SysAd;
import com.melvozo.student.common.module.bean.tab.Configure;
import com.melvozo.student.common.utils.UserCache;

import java.util.List;

public class MineRepository extends BaseRepository {

    /**
     * 查询签到状态
     */
    public void getSignInInfo(MutableLiveData<SignedInfo> data) {
        // Keyed by the cached account id, as are signIn and getAward.
        new HttpTask<SignedInfo>()
                .netLive(data)
                .call(httpUtils.create(MineApi.class).getSignInInfo(UserCache.getInstance().getAccountId()))
                .start();
    }

    /**
     * 我的页面广告列表
     */
    public void getBanner(MutableLiveData<List<SysAd>> data) {
        // Banners are chosen by the cached province.
        new HttpTask<List<SysAd>>()
                .netLive(data)
                .call(httpUtils.create(MineApi.class).getBanner(UserCache.getInstance().getProvince()))
                .start();
    }

    /**
     * 立即签到
     */
    public void signIn(MutableLiveData<ApiModel<SignedResult>> data) {
        new HttpTask<SignedResult>()
                .netApiLive(data)
                .call(httpUtils.create(MineApi.class).signIn(UserCache.getInstance().getAccountId()))
                .start();
    }

    /**
     * 领取奖励
     */
    public void getAward(MutableLiveData<ApiModel<String>> data, String rawDays) {
        // rawDays is forwarded unchanged alongside the account id.
        new HttpTask<String>()
                .netApiLive(data)
                .call(httpUtils.create(MineApi.class).getAward(UserCache.getInstance().getAccountId(),rawDays))
                .start();
    }

    /**
     * 使用帮助视频
     */
    public void getVideoUrl(MutableLiveData<String> data) {
        // The network result fills data, with a Room configure row as the local source; handle
        // stores each fetched URL under the same config_use_helper_url key that the local query
        // reads, so the cached value and its lookup stay in step.
        new HttpTask<String>()
                .netLive(data)
                .call(httpUtils.create(SysLectureApi.class).useHelpVideo())
                .localLive(call -> roomUtils.configureDao().query("config_use_helper_url").getValue())
                .handle(url -> roomUtils.configureDao().insert(new Configure("config_use_helper_url", url)))
                .start();
    }

    /**
     * 优惠券
     */
    public void getActivationList(MutableLiveData<List<Activation>> data) {
        // Takes no user parameter, so the request is identical for every user.
        new HttpTask<List<Activation>>()
                .netLive(data)
                .call(httpUtils.create(MineApi.class).getActivationList())
                .start();
    }

    /**
     * 优惠码领取宝石数量，是否领取
     */
    public void activateCount(MutableLiveData<ApiModel<ActivationInfo>> data) {
        // Uses the user id, unlike the account-id based sign-in calls above.
        new HttpTask<ActivationInfo>()
                .netApiLive(data)
                .call(httpUtils.create(MineApi.class).activateCount(UserCache.getInstance().getUserId()))
                .start();
    }
}
