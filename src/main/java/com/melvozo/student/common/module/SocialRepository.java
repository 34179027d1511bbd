/*
 * Fetches the popular club list from ClubApi and passes it into the caller's LiveData through
 * netLive, using the inherited httpUtils.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.ClubApi;
import com.melvozo.student.common.module.bean.HotClub;

import java.util.List;

public class SocialRepository extends BaseRepository {

    /**
     * 获取热门社团数据
     * @param liveData
     */
    public void getHotClubList(MutableLiveData<List<HotClub>> liveData) {
        // The request takes no parameters, so every call asks for the same list.
        new HttpTask<List<HotClub>>()
                .call(httpUtils.create(ClubApi.class).getHotClubList())
                .netLive(liveData)
                .start();
    }


}
