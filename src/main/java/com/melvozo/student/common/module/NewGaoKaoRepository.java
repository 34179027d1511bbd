/*
 * Data access for new gaokao subject selection, majors and professions. Each method starts an
 * HttpTask on a NewGaokaoApi proxy; most hand the caller's LiveData to netLive, the two searches
 * post the ApiModel wrapper through an apiModel callback, and queryOpenNewGaokao posts nothing,
 * storing a flag in SharedUtils instead. Province and user id are read from UserCache per call, so
 * results follow whichever user is cached at that moment.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.NewGaokaoApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.FitSubjects;
import com.melvozo.student.common.module.bean.MajorDescribe;
import com.melvozo.student.common.module.bean.NewGaokaoAllMajor;
import com.melvozo.student.common.module.bean.NewGaokaoChildMajor;
import com.melvozo.student.common.module.bean.NewGaokaoMajorBase;
import com.melvozo.student.common.module.bean.NewGaokaoMajorConditionDetial;
import com.melvozo.student.common.module.bean.NewGaokaoMajorDetail;
import com.melvozo.student.common.module.bean.NewGaokaoSchoolPayState;
import com.melvozo.student.common.module.bean.NewGaokaoSubject;
import com.melvozo.student.common.module.bean.NewgaokMajorCategoriesDetails;
import com.melvozo.student.common.module.bean.ProfessionModel;
import com.melvozo.student.common.module.bean.ProfessionalDetailModel;
import com.melvozo.student.common.module.bean.ProfessionalModel;
import com.melvozo.student.common.utils.SharedUtils;
import com.melvozo.student.common.utils.UserCache;

import java.util.List;

public class NewGaoKaoRepository extends BaseRepository {

    public void queryAllMajor(MutableLiveData<NewGaokaoAllMajor> data) {
        // Sends no parameters, so the full major tree is requested the same way for every user and
        // province.
        new HttpTask<NewGaokaoAllMajor>()
                .call(httpUtils.create(NewGaokaoApi.class).queryAllMajor())
                .netLive(data)
                .start();
    }

    public void querySubjectCombination(MutableLiveData<NewGaokaoMajorConditionDetial> data, String majorCode, String yearYsort) {
        // yearYsort is passed through untouched and the cached province is appended last.
        new HttpTask<NewGaokaoMajorConditionDetial>()
                .call(httpUtils.create(NewGaokaoApi.class).querySubjectCombination(majorCode, yearYsort, UserCache.getInstance().getProvince()))
                .netLive(data)
                .start();
    }

    public void searchBaseMajor(MutableLiveData<ApiModel<NewGaokaoMajorBase>> data, String name, int page) {
        // Search results keep the ApiModel wrapper; the callback ignores ex, so failures show only
        // through what the wrapper carries.
        new HttpTask<NewGaokaoMajorBase>()
                .call(httpUtils.create(NewGaokaoApi.class).searchBaseMajor(name, UserCache.getInstance().getProvince(), String.valueOf(page)))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void queryOpenNewGaokao() {
        // The stored flag is true only when the response equals "1"; null or any other string
        // stores false, since "1".equals(s) tolerates null, and readers of config_open_newgaokao
        // see the previously stored value until this task completes.
        new HttpTask<String>()
                .call(httpUtils.create(NewGaokaoApi.class).queryOpenNewGaokao(UserCache.getInstance().getProvince()))
                .handle(s -> SharedUtils.get().put("config_open_newgaokao", "1".equals(s)))
                .start();
    }

    public void getSubjects(MutableLiveData<List<NewGaokaoSubject>> data) {
        // Available subjects depend on the cached province.
        new HttpTask<List<NewGaokaoSubject>>()
                .call(httpUtils.create(NewGaokaoApi.class).getSubjects(UserCache.getInstance().getProvince()))
                .netLive(data)
                .start();
    }

    public void selectSecondMajor(MutableLiveData<NewGaokaoChildMajor> data, String typeCode) {
        // Second-level majors under typeCode, within the cached province.
        new HttpTask<NewGaokaoChildMajor>()
                .call(httpUtils.create(NewGaokaoApi.class).selectSecondMajor(UserCache.getInstance().getProvince(), typeCode))
                .netLive(data)
                .start();
    }

    public void selectFristMajor(MutableLiveData<NewgaokMajorCategoriesDetails> data, String schoolCode) {
        // Only schoolCode is sent, with no province or user scoping.
        new HttpTask<NewgaokMajorCategoriesDetails>()
                .call(httpUtils.create(NewGaokaoApi.class).selectFristMajor(schoolCode))
                .netLive(data)
                .start();
    }

    public void selectMajorDetail(MutableLiveData<NewGaokaoMajorDetail> data, String majorCode) {
        // Scoped by majorCode and the cached user id.
        new HttpTask<NewGaokaoMajorDetail>()
                .call(httpUtils.create(NewGaokaoApi.class).selectMajorDetail(majorCode, UserCache.getInstance().getUserId()))
                .netLive(data)
                .start();
    }

    public void recruitSchoolList(MutableLiveData<NewGaokaoSchoolPayState> data, String schoolName, String majorCode) {
        // Filters recruiting schools by name, cached province and major code.
        new HttpTask<NewGaokaoSchoolPayState>()
                .call(httpUtils.create(NewGaokaoApi.class).recruitSchoolList(schoolName, UserCache.getInstance().getProvince(), majorCode))
                .netLive(data)
                .start();
    }

    public void queryAllProfession(MutableLiveData<List<ProfessionModel>> data) {
        // Unscoped list of all professions.
        new HttpTask<List<ProfessionModel>>()
                .call(httpUtils.create(NewGaokaoApi.class).queryAllProfession())
                .netLive(data)
                .start();
    }

    public void queryProfessionDetails(MutableLiveData<ProfessionalDetailModel> data, String code) {
        // Looks up one profession by its code alone.
        new HttpTask<ProfessionalDetailModel>()
                .call(httpUtils.create(NewGaokaoApi.class).queryProfessionDetails(code))
                .netLive(data)
                .start();
    }

    public void queryCounterpartMajorList(MutableLiveData<List<ProfessionalModel>> data, String majorCategoryCode, int page) {
        // page is sent as an int with a fixed page size of 20, unlike the string pages used by the
        // other calls.
        new HttpTask<List<ProfessionalModel>>().call(httpUtils.create(NewGaokaoApi.class).queryCounterpartMajorList(majorCategoryCode, UserCache.getInstance().getProvince(), page, 20))
                .netLive(data)
                .start();
    }

    public void searchProfessionList(MutableLiveData<ApiModel<List<ProfessionModel>>> data, String keyword) {
        // Keyword search over professions that posts the raw ApiModel and ignores ex.
        new HttpTask<List<ProfessionModel>>().call(httpUtils.create(NewGaokaoApi.class).searchProfessionList(keyword))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void chooseDescribe(MutableLiveData<MajorDescribe> data, String userId) {
        // userId comes from the caller here, not from UserCache, while the province still comes
        // from the cache.
        new HttpTask<MajorDescribe>()
                .call(httpUtils.create(NewGaokaoApi.class).chooseDescribe(userId, UserCache.getInstance().getProvince()))
                .netLive(data)
                .start();
    }

    public void getScale(MutableLiveData<String> data, String userId, String majorCode) {
        // Same split as chooseDescribe: caller-supplied userId and cached province, plus
        // majorCode, with a plain string as the result.
        new HttpTask<String>()
                .call(httpUtils.create(NewGaokaoApi.class).getScale(userId, UserCache.getInstance().getProvince(), majorCode))
                .netLive(data)
                .start();
    }

    //请选择三门选科组合:
    public void chooseSubjects(MutableLiveData<FitSubjects> data, String subjectCode, int rank) {
        // rank is converted to a string; user id and province are taken from UserCache while
        // subjectCode comes from the caller.
        new HttpTask<FitSubjects>()
                .call(httpUtils.create(NewGaokaoApi.class).chooseSubjects(UserCache.getInstance().getUserId(), subjectCode, UserCache.getInstance().getProvince(), String.valueOf(rank)))
                .netLive(data)
                .start();
    }
}
