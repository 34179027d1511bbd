/*
 * Forwards two school-selection queries to SchoolInsightRepository. A score-based lookup fills
 * SchoolResultLiveData, and a paged lookup by ids fills SchoolListLiveData. Each request method
 * unpacks a string map and passes the values on. Callers observe the results through
 * getSelectCollegeResult and getSchoolList.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.melvozo.student.common.module.SchoolInsightRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.SchoolResult;
import com.melvozo.student.common.module.bean.SelectSchool;
import com.melvozo.student.common.utils.UserCache;

import java.util.List;
import java.util.Map;

/*
选学校
 */
public class SchoolInsightControl extends AndroidViewModel {
    private MutableLiveData<SchoolResult> SchoolResultLiveData=new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<SelectSchool>>> SchoolListLiveData=new MutableLiveData<>();
    private SchoolInsightRepository schoolInsightRepository=new SchoolInsightRepository();

    /**
     * Only the score result LiveData is released here. After this, getSelectCollegeResult returns
     * null, while the list LiveData and the repository stay set.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        SchoolResultLiveData=null;
    }

    public SchoolInsightControl(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取院校查询列表
     *
     * @param params
     */
    public void schoolInsightScoreGetList(Map<String,String> params) {
        // The map keys differ from the local names: rtime is passed as appkey and rcode as sign.
        // The repository receives these two last, after precedence, and the student id before
        // account_id.
        String score=params.get("score");
        String studentid=params.get("student_id");
        String province=params.get("province");
        String appkey=params.get("rtime");
        String sign=params.get("rcode");
        String account_id=params.get("account_id");
        String subjecttype= params.get("subject_type");
        String precedence= params.get("precedence");
        String scoretype=params.get("score_type");
        schoolInsightRepository.schoolInsightScoreGetList( SchoolResultLiveData,studentid,account_id,province,scoretype,score,subjecttype,precedence,appkey,sign);
    }

    public MutableLiveData<SchoolResult> getSelectCollegeResult() {
        return SchoolResultLiveData;
    }


    /**
     * Page size is fixed at 20. The province key is sent as tag, while the province argument comes
     * from UserCache and is placed after ids.
     */
    public void queryListByids(Map<String,String> params) {
        String page=params.get("page");
        String pageSize=String.valueOf(20);
        String tag=params.get("province");
        String ids=params.get("ids");
        String school_feature=params.get("school_feature");
        String school_attribute=params.get("school_attribute");
        String province= UserCache.getInstance().getProvince();
        schoolInsightRepository.queryListByids( SchoolListLiveData,page,pageSize,tag,ids,province,school_feature,school_attribute);
    }

    public MutableLiveData<ApiModel<List<SelectSchool>>> getSchoolList() {
        return SchoolListLiveData;
    }
}
