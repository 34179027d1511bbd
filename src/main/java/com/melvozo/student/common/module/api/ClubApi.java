package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.HotClub;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 社团
 */
public interface ClubApi {

    /**
     * 热门社团
     */
    @POST("club/hotList")
    @Headers("auth:common")
    Call<ApiModel<List<HotClub>>> getHotClubList();
}
