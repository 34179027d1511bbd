/*
 * Lists, adds and cancels the current user's collections, reading the user id from UserCache each
 * time a request is built.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.SysCollectionApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.utils.UserCache;

import java.util.List;

public class CollectionRepository extends BaseRepository {

    public void collectionList(MutableLiveData<ApiModel<List<JSONObject>>> data, String type, int page) {
        // The list uses netApiLive to match its ApiModel-typed LiveData; page is sent as a string.
        new HttpTask<List<JSONObject>>()
                .call(httpUtils.create(SysCollectionApi.class)
                        .collectionList(UserCache.getInstance().getUserId(), type, String.valueOf(page)))
                .netApiLive(data)
                .start();
    }

    public void add(MutableLiveData<ApiModel> data, String type, String productId, String orgCode) {
        // Adding also sends orgCode, which cancel does not; both post the raw ApiModel and ignore
        // the exception argument, so observers must check the wrapper to detect a failure.
        new HttpTask<>()
                .call(httpUtils.create(SysCollectionApi.class)
                        .collectionAdd(UserCache.getInstance().getUserId(), type, productId, orgCode))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void cancel(MutableLiveData<ApiModel> data, String type, String productId) {
        new HttpTask<>()
                .call(httpUtils.create(SysCollectionApi.class)
                        .collectionCancel(UserCache.getInstance().getUserId(), type, productId))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }
}
