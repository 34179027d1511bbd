/*
 * Holds one school's detail, news, videos, majors, scores, teacher list and a filtered school list
 * as LiveData fields, and asks SchoolRepository to fill each one. A screen is expected to call
 * getSchoolById first. saveStudentRegistration, follow, getSchoolVideoList, getSchoolNews and
 * teacherListBySchoolId read the id from the current value of schoolLiveData, and they skip the
 * request without notice while that value is still null. Request methods either return the
 * LiveData they handed to the repository, or leave the caller to observe it through a matching
 * getter.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.melvozo.student.common.module.SchoolRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.LibrarySchool;
import com.melvozo.student.common.module.bean.MajorBat;
import com.melvozo.student.common.module.bean.RongyUser;
import com.melvozo.student.common.module.bean.SchoolDetail;
import com.melvozo.student.common.module.bean.SchoolNews;
import com.melvozo.student.common.module.bean.SchoolVideo;
import com.melvozo.student.common.module.bean.ScoreBat;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.develop.helper.ServiceHelper;

import java.util.List;
import java.util.Map;

public class SchoolControl extends AndroidViewModel {
    private SchoolRepository schoolRepository = new SchoolRepository();
    private MutableLiveData<SchoolDetail> schoolLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<SchoolVideo>>> schoolVideoLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SchoolNews>> schoolNewsLiveData = new MutableLiveData<>();
    private MutableLiveData<List<MajorBat>> majorLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ScoreBat>> scoreLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<String>> registrationLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<RongyUser>>> rongUserLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<LibrarySchool>>> LibrarySchooLiveData=new MutableLiveData<>();

    /**
     * Drops the repository and most LiveData references when the owner is destroyed. Any request
     * method called after this reaches a null field and throws NullPointerException.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        schoolRepository = null;
        schoolLiveData = null;
        schoolVideoLiveData = null;
        schoolNewsLiveData = null;
        majorLiveData = null;
        scoreLiveData = null;
        registrationLiveData = null;
        rongUserLiveData = null;
    }

    public SchoolControl(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ApiModel<String>> getRegistrationLiveData() {
        return registrationLiveData;
    }

    /**
     * Registers for the school currently held in schoolLiveData. The outcome is delivered through
     * registrationLiveData, which is read via getRegistrationLiveData.
     */
    public void saveStudentRegistration(){
        SchoolDetail schoolDetail = schoolLiveData.getValue();
        if(schoolDetail != null){
            schoolRepository.saveStudentRegistration(String.valueOf(schoolDetail.getId()), registrationLiveData);
        }
    }

    /**
     * Toggles the follow state of the loaded school through ServiceHelper.collection, passing its
     * current is_att flag. The callback stores the new flag on the same SchoolDetail object and
     * switches the icon between the selected and plain follow images. A null view skips the whole
     * call.
     */
    public void follow(Fragment fragment, ImageView view){
        SchoolDetail schoolDetail = schoolLiveData.getValue();
        if(schoolDetail != null && view != null){
            ServiceHelper.collection(fragment, String.valueOf(schoolDetail.getId()), "3", schoolDetail.getSchool_name(), schoolDetail.isIs_att(), (follow) -> {
                schoolDetail.setIs_att(follow);
                view.setImageResource(follow?R.mipmap.icon_btn_yxxq_follow_s : R.mipmap.icon_btn_yxxq_follow);
            });
        }
    }

    /**
     * The same schoolVideoLiveData is returned whether or not a request was made, so calls with
     * different types share one observable.
     */
    public LiveData<ApiModel<List<SchoolVideo>>> getSchoolVideoList(String type){
        SchoolDetail schoolDetail = schoolLiveData.getValue();
        if (schoolDetail !=null){
            schoolRepository.getSchoolVideoList(String.valueOf(schoolDetail.getId()), type, schoolVideoLiveData);
        }
        return schoolVideoLiveData;
    }

    public MutableLiveData<ApiModel<List<SchoolVideo>>> getSchoolVideoLiveData() {
        return schoolVideoLiveData;
    }

    /**
     * page is sent as a string, and every page is delivered through the same schoolNewsLiveData.
     */
    public LiveData<List<SchoolNews>> getSchoolNews(int page){
        SchoolDetail schoolDetail = schoolLiveData.getValue();
        if (schoolDetail !=null){
            schoolRepository.getSchoolNews(String.valueOf(schoolDetail.getId()), "3", "", String.valueOf(page), schoolNewsLiveData);
        }
        return schoolNewsLiveData;
    }

    public LiveData<SchoolDetail> getSchoolLiveData() {
        return schoolLiveData;
    }

    /**
     * Unlike the id-dependent methods, this method and getSchoolScore take the school id directly,
     * so they work before schoolLiveData has a value.
     */
    public LiveData<List<MajorBat>> getSchoolRecruitMajor(String schoolId){
        schoolRepository.getSchoolRecruitMajor(schoolId, majorLiveData);
        return majorLiveData;
    }

    /**
     * Fills schoolLiveData, which the id-dependent methods in this class read. Those methods do
     * nothing until this result has arrived.
     */
    public LiveData<SchoolDetail> getSchoolById(String schoolId){
        schoolRepository.getSchoolById(schoolId, schoolLiveData);
        return schoolLiveData;
    }

    public LiveData<List<ScoreBat>> getSchoolScore(String schoolId){
        schoolRepository.getSchoolScore(schoolId, scoreLiveData);
        return scoreLiveData;
    }

    public MutableLiveData<ApiModel<List<RongyUser>>> getRongUserLiveData() {
        return rongUserLiveData;
    }

    public void teacherListBySchoolId(){
        SchoolDetail schoolDetail = schoolLiveData.getValue();
        if (schoolDetail !=null){
            schoolRepository.teacherListBySchoolId(String.valueOf(schoolDetail.getId()), rongUserLiveData,"");
        }
    }
    /**
     * Reads the filter values from params by key and passes a missing key on as null. The page
     * size is fixed at 20, and the province from UserCache is added separately from the provinces
     * key. The result goes to the LiveData returned by getSchoolList.
     */
    public void querySchoolList(Map<String, String> params) {
        String provinces = params.get("provinces");
        String page = params.get("page");
        String pagesize = String.valueOf(20);
        String schooltype = params.get("school_type");
        String schoolattrb = params.get("school_attr_b");
        String schoolattrz = params.get("school_attr_z");
        String collegetype = params.get("college_type");
        String relation = params.get("is_admissions");
        String province = UserCache.getInstance().getProvince();
        schoolRepository.querySchoolList( LibrarySchooLiveData,provinces,page,pagesize,schooltype,schoolattrb,schoolattrz,collegetype,relation,province);
    }

    public MutableLiveData<ApiModel<List<LibrarySchool>>> getSchoolList() {
        return LibrarySchooLiveData;
    }
}
