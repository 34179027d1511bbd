/*
 * Wraps SchoolMajorRepository for major categories, schools that recruit a major, a major's
 * recruit detail, standard-major lookups and similar majors. Except for getSchoolType, each
 * request method returns nothing, and the caller observes the matching LiveData getter. The
 * repository is handed that LiveData to deliver into.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.melvozo.student.common.module.SchoolMajorRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.MajorResemble;
import com.melvozo.student.common.module.bean.RecruitSchool;
import com.melvozo.student.common.module.bean.SchoolMajor;
import com.melvozo.student.common.module.bean.SchoolMajorType;
import com.melvozo.student.common.module.bean.StandardMajor;

import java.util.List;

/*
院校专业
 */
public class SchoolMajorControl extends AndroidViewModel {
   private SchoolMajorRepository schoolMajorRepository=new SchoolMajorRepository();
   private MutableLiveData<List<SchoolMajorType>> schoolTypeLiveData=new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<RecruitSchool>>> recruitSchoolLiveData = new MutableLiveData<>();
    private MutableLiveData<SchoolMajor> majorDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<StandardMajor> standardMajorLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<MajorResemble>>> majorListLiveData = new MutableLiveData<>();

    /**
     * Only the repository and the category LiveData are cleared. Because the repository is gone, a
     * later call to any request method throws NullPointerException.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        schoolMajorRepository=null;
        schoolTypeLiveData=null;
    }

    public SchoolMajorControl(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取专业归类
     */
    public MutableLiveData<List<SchoolMajorType>> getSchoolType() {
        // Each call issues a new request and returns the same schoolTypeLiveData instance.
        schoolMajorRepository.getSchoolType( schoolTypeLiveData);
        return schoolTypeLiveData;
    }

    /**
     * page is an int passed straight to recruitSchoolList, and the results for every page share
     * recruitSchoolLiveData.
     */
    public void reqRecruitSchool(String majorCode, String province, int page){
        schoolMajorRepository.recruitSchoolList(recruitSchoolLiveData, majorCode,province, page);
    }

    public MutableLiveData<ApiModel<List<RecruitSchool>>> getRecruitSchoolLiveData() {
        return recruitSchoolLiveData;
    }

    public void getMajorRecruitDetail(String majorCode){
        schoolMajorRepository.getMajorRecruitDetail(majorDetailLiveData, majorCode);
    }

    public MutableLiveData<SchoolMajor> getMajorDetailLiveData() {
        return majorDetailLiveData;
    }

    /**
     * getProfesByName and getProfesById both write into standardMajorLiveData, so observers of
     * getStandardMajorLiveData see the result of whichever lookup was requested.
     */
    public void getProfesByName(String name, String batch, String degree){
        schoolMajorRepository.getProfesByName(standardMajorLiveData, name, batch, degree);
    }

    public void getProfesById(String batch){
        schoolMajorRepository.getProfesById(standardMajorLiveData, batch);
    }

    public MutableLiveData<StandardMajor> getStandardMajorLiveData() {
        return standardMajorLiveData;
    }

    /**
     * Despite the method name, the request goes to the repository's getProvinceRecruitMajor, keyed
     * by majorCode and page, and its results land in majorListLiveData.
     */
    public void reqResembleMajorList(String majorCode, int page){
        schoolMajorRepository.getProvinceRecruitMajor(majorListLiveData, majorCode, page);
    }

    public MutableLiveData<ApiModel<List<MajorResemble>>> getMajorListLiveData() {
        return majorListLiveData;
    }

}
