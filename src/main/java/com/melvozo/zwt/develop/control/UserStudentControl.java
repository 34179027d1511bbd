/*
 * Loads a student's score list and saves a score entry through UserStudentRepository, each into
 * its own LiveData. getScoreList returns nothing, so callers observe getScoreListLiveData.
 * saveStuScore returns the LiveData that carries the save response.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.melvozo.student.common.module.UserStudentRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.StuScore;

import java.util.List;

import retrofit2.http.Field;

public class UserStudentControl extends AndroidViewModel {
    private MutableLiveData<List<StuScore>> UserScoreLiveData=new MutableLiveData<>();
    private MutableLiveData<ApiModel<String>> savescoreLiveData=new MutableLiveData<>();
    private UserStudentRepository userStudentRepository=new UserStudentRepository();


    /**
     * Adds nothing to the base behaviour, so the repository and the LiveData fields stay
     * referenced until the ViewModel itself is discarded.
     */
    @Override
    protected void onCleared() {
        super.onCleared();

    }

    public UserStudentControl(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取用户招生数据
     *
     * @param studentid
     */
    public void getScoreList(String studentid) {
        // The student id is the only input, and the list is delivered into UserScoreLiveData.
        userStudentRepository.getScoreList(UserScoreLiveData,studentid);
    }

    public MutableLiveData<List<StuScore>> getScoreListLiveData() {
        return UserScoreLiveData;
    }

    /**
     * 保存招生数据
     */
    public MutableLiveData<ApiModel<String>> saveStuScore(@Field("stu_id") String student_id,
                                                          @Field("type_id") String type_id,
                                                          @Field("score")  String score,
                                                          @Field("type") String type,
                                                          @Field("rank") String rank
    ) {
        // The five values reach the repository in declaration order: student id, type id, score,
        // type and rank. The same savescoreLiveData is reused for every save.
        userStudentRepository.saveStuScore( savescoreLiveData, student_id,  type_id,  score,type,rank);
        return savescoreLiveData;
    }



}
