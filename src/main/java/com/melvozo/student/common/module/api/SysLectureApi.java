package com.melvozo.student.common.module.api;

import com.melvozo.student.common.module.bean.ApiModel;

import retrofit2.Call;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 讲座/视频
 */
public interface SysLectureApi {

    /**
     * 使用帮助视频地址
     */
    @POST("sysLecture/useHelpVideo")
    @Headers("auth:common")
    Call<ApiModel<String>> useHelpVideo();
}
