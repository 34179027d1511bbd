/*
 * Expert and question data access: every method fetches through an ExpertApi proxy inside an
 * HttpTask, most filling the caller's LiveData via netLive, while questionTypeSort also reads from
 * and refreshes the Room expert table. Request parameters come largely from UserCache (user id,
 * account id, province) and are read at the moment each call is made, so they follow whichever
 * user is cached then.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.ExpertApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.ExpertOneToOneServiceDetail;
import com.melvozo.student.common.module.bean.FindExpert;
import com.melvozo.student.common.module.bean.HomeExpert;
import com.melvozo.student.common.module.bean.OfflineOneToOneDetial;
import com.melvozo.student.common.module.bean.ProblemModel;
import com.melvozo.student.common.module.bean.QuestionItem;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.utils.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExpertRepository extends BaseRepository {

    public void questionList(MutableLiveData<ApiModel<List<ProblemModel>>> data, String type, int page, String keyword) {
        // Capacity 6 matches the six keys put below; rows is fixed at 10 per page, and a null
        // keyword is stored as is since HashMap accepts null values.
        Map<String, String> map = new HashMap<>(6);
        map.put("stu_id", UserCache.getInstance().getUserId());
        map.put("type", type);
        map.put("page", String.valueOf(page));
        map.put("province", UserCache.getInstance().getProvince());
        map.put("rows", "10");
        map.put("keyword", keyword);
        new HttpTask<>().call(httpUtils.create(ExpertApi.class).questionList(map))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void questionTypeSort(MutableLiveData<List<QuestionItem>> data) {
        // Pairs the network call with a local source read from the Room expert DAO; page(1) is set
        // before start, and handle receives the fetched items.
        new HttpTask<List<QuestionItem>>().call(httpUtils.create(ExpertApi.class).questionTypeSort())
                .netLive(data)
                .localLive(call -> roomUtils.expertDao().getQuestionItem())
                .page(1)
                .handle(items -> {
                    // Deleting before inserting replaces the cached question types instead of
                    // appending, so stale entries do not survive a refresh.
                    roomUtils.expertDao().del();
                    roomUtils.expertDao().insert(items);
                })
                .start();
    }

    public void getChatListNews(MutableLiveData<List<HomeExpert>> data) {
        final User u = UserCache.getInstance().getUser();
        // Without a cached user nothing is requested and data is never posted, so observers keep
        // their previous value.
        if (u == null)
            return;
        // Province, score and subject type all come from the cached user and are sent as strings.
        new HttpTask<List<HomeExpert>>().call(
                httpUtils.create(ExpertApi.class).getChatListNews(u.getProvince(), String.valueOf(u.getStuScore().getScore()), String.valueOf(u.getSubjectType())))
                .netLive(data)
                .start();
    }

    public void expertListByTypeOneToOne(MutableLiveData<ExpertOneToOneServiceDetail> data, String id) {
        // Here netLive is registered before call; both still happen before start.
        new HttpTask<ExpertOneToOneServiceDetail>()
                .netLive(data)
                .call(httpUtils.create(ExpertApi.class).expertListByTypeOneToOne(id, UserCache.getInstance().getUserId()))
                .start();
    }

    public void createExpertOneToOneOrder(MutableLiveData<JSONObject> data, String id, String price) {
        // Order creation sends the cached account id, not the user id used by most other methods
        // in this class.
        new HttpTask<JSONObject>()
                .call(httpUtils.create(ExpertApi.class).createExpertOneToOneOrder(UserCache.getInstance().getAccountId(), id, price))
                .netLive(data)
                .start();
    }

    public void expertListOffline(MutableLiveData<OfflineOneToOneDetial> data) {
        new HttpTask<OfflineOneToOneDetial>()
                .call(httpUtils.create(ExpertApi.class).expertListOffline(UserCache.getInstance().getUserId()))
                .netLive(data)
                .start();
    }

    public void expertSignUp(MutableLiveData<ApiModel> data, String lessonId) {
        new HttpTask<>()
                .call(httpUtils.create(ExpertApi.class).expertSignUp(lessonId, UserCache.getInstance().getUserId()))
                .apiModel((apiModel, ex) -> data.postValue(apiModel))
                .start();
    }

    public void getExpertListByGoodService(MutableLiveData<FindExpert> data) {
        new HttpTask<FindExpert>()
                .call(httpUtils.create(ExpertApi.class).getExpertListByGoodService(UserCache.getInstance().getProvince()))
                .netLive(data)
                .start();
    }
}
