/*
 * Serves the personal-center screens. Each action method asks MineRepository or
 * CollectionRepository to fetch into a dedicated LiveData and returns that holder, while the
 * get...LiveData methods return the holder without making a request. Every holder is created once
 * and reused, so repeated requests deliver into the same object and attached observers keep seeing
 * updates. onCleared drops every reference, so no method may be called after the ViewModel is
 * cleared.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.module.CollectionRepository;
import com.melvozo.student.common.module.MineRepository;
import com.melvozo.student.common.module.bean.Activation;
import com.melvozo.student.common.module.bean.ActivationInfo;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SignedInfo;
import com.melvozo.student.common.module.bean.SignedResult;
import com.melvozo.student.common.module.bean.SysAd;

import java.util.List;

public class MineControl extends AndroidViewModel {

    private MutableLiveData<SignedInfo> signedInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<SignedResult>> signedResultLiveData = new MutableLiveData<>();
    private MineRepository mineRepository = new MineRepository();
    private CollectionRepository collectionRepository = new CollectionRepository();
    private MutableLiveData<ApiModel<List<JSONObject>>> collectionApiLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<String>> awardLiveData = new MutableLiveData<>();
    private MutableLiveData<String> videoUrlLiveData = new MutableLiveData<>();
    private MutableLiveData<List<Activation>> activationLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<ActivationInfo>> activationInfoLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SysAd>> bannerLiveData = new MutableLiveData<>();

    public MineControl(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        signedInfoLiveData = null;
        signedResultLiveData = null;
        mineRepository = null;
        collectionRepository = null;
        collectionApiLiveData = null;
        awardLiveData = null;
        videoUrlLiveData = null;
        activationLiveData = null;
        activationInfoLiveData = null;
        bannerLiveData = null;
    }

    /**
     * Starts the sign-in info request and returns the holder the result is delivered to, so the
     * caller can start the request and observe it in one call.
     */
    public MutableLiveData<SignedInfo> getSignInInfo() {
        mineRepository.getSignInInfo(signedInfoLiveData);
        return signedInfoLiveData;
    }

    /**
     * The same holder is returned on each sign-in attempt, so an observer attached earlier also
     * receives later results.
     */
    public MutableLiveData<ApiModel<SignedResult>> signIn() {
        mineRepository.signIn(signedResultLiveData);
        return signedResultLiveData;
    }

    public MutableLiveData<List<SysAd>> getBannerList() {
        mineRepository.getBanner(bannerLiveData);
        return bannerLiveData;
    }

    /**
     * Results for this keyword and page go to collectionApiLiveData; this method returns nothing,
     * so observe getCollectionApiLiveData before paging.
     */
    public void collectionList(String keyword, int page) {
        collectionRepository.collectionList(collectionApiLiveData, keyword, page);
    }

    public MutableLiveData<ApiModel<List<JSONObject>>> getCollectionApiLiveData() {
        return collectionApiLiveData;
    }

    /**
     * Sends the given code; the reply also reaches observers obtained from getAwardLiveData, since
     * both methods return the same holder.
     */
    public MutableLiveData<ApiModel<String>> getAward(String code) {
        mineRepository.getAward(awardLiveData, code);
        return awardLiveData;
    }

    public MutableLiveData<ApiModel<String>> getAwardLiveData() {
        return awardLiveData;
    }

    /**
     * getVideoUrlLiveData returns this same holder without triggering a new request.
     */
    public MutableLiveData<String> getVideoUrl() {
        mineRepository.getVideoUrl(videoUrlLiveData);
        return videoUrlLiveData;
    }

    public MutableLiveData<String> getVideoUrlLiveData() {
        return videoUrlLiveData;
    }

    public MutableLiveData<List<Activation>> getActivationList() {
        mineRepository.getActivationList(activationLiveData);
        return activationLiveData;
    }

    /**
     * Calls activateCount on the repository; this reply arrives wrapped in ApiModel, unlike the
     * plain list from getActivationList.
     */
    public MutableLiveData<ApiModel<ActivationInfo>> getActivationInfo() {
        mineRepository.activateCount(activationInfoLiveData);
        return activationInfoLiveData;
    }
}
