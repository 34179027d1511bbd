/*
 * Backs the new-exam subject choice and major lookup screens. It keeps the subjects the student
 * selected in a LiveData and joins their codes into one comma-separated string, which it passes to
 * the repository calls that depend on the selection (fit subjects, description, scale). Other
 * methods query majors, their categories and conditions, recruiting schools and related
 * professions, each delivering into its own LiveData that is created once and reused. Request
 * methods either return their holder or return nothing and pair with a getter for the same holder,
 * so observers must attach through that getter. A list of checked majors is also held here for
 * screens to read and replace.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.melvozo.student.common.module.NewGaoKaoRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.FitSubjects;
import com.melvozo.student.common.module.bean.MajorDescribe;
import com.melvozo.student.common.module.bean.NewGaokaoAllMajor;
import com.melvozo.student.common.module.bean.NewGaokaoChildMajor;
import com.melvozo.student.common.module.bean.NewGaokaoMajor;
import com.melvozo.student.common.module.bean.NewGaokaoMajorBase;
import com.melvozo.student.common.module.bean.NewGaokaoMajorConditionDetial;
import com.melvozo.student.common.module.bean.NewGaokaoMajorDetail;
import com.melvozo.student.common.module.bean.NewGaokaoSchoolPayState;
import com.melvozo.student.common.module.bean.NewGaokaoSubject;
import com.melvozo.student.common.module.bean.NewgaokMajorCategoriesDetails;
import com.melvozo.student.common.module.bean.ProfessionModel;
import com.melvozo.student.common.module.bean.ProfessionalDetailModel;
import com.melvozo.student.common.module.bean.ProfessionalModel;

import java.util.List;

public class NewGaoKaoControl extends AndroidViewModel {

    private MutableLiveData<List<NewGaokaoSubject>> selectedSubject = new MutableLiveData<>();
    private MutableLiveData<NewGaokaoAllMajor> AllMajorLiveData = new MutableLiveData<>();
    private MutableLiveData<NewGaokaoChildMajor> ChildMajorLiveData = new MutableLiveData<>();
    private MutableLiveData<NewgaokMajorCategoriesDetails> MajorCategoriesLiveData = new MutableLiveData<>();
    private MutableLiveData<NewGaokaoMajorConditionDetial> MajorConditionDetialLiveData = new MutableLiveData<>();
    /**
     * Holds the majors the user has ticked; getCheckMajorlist reads its current value directly, so
     * it returns null until setCheckMajorlist has run.
     */
    private MutableLiveData<List<NewGaokaoMajor>> checkMajorlist = new MutableLiveData<>();
    private NewGaoKaoRepository newgaokaoRepository = new NewGaoKaoRepository();
    private MutableLiveData<ApiModel<NewGaokaoMajorBase>> baseMajorLiveData = new MutableLiveData<>();
    private MutableLiveData<List<NewGaokaoSubject>> subjectsLiveData = new MutableLiveData<>();
    private MutableLiveData<ApiModel<List<ProfessionModel>>> professionLiveData = new MutableLiveData<>();
    private MutableLiveData<MajorDescribe> majorDescribeLiveData = new MutableLiveData<>();
    private MutableLiveData<String> scaleLiveData = new MutableLiveData<>();
    private MutableLiveData<FitSubjects> fitSubjectLiveData = new MutableLiveData<>();
    private MutableLiveData<NewGaokaoMajorDetail> majorDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<NewGaokaoSchoolPayState> gaokaoSchoolLiveData = new MutableLiveData<>();
    private MutableLiveData<ProfessionalDetailModel> professionDetailLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ProfessionalModel>> professionMajorLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ProfessionModel>> allProfessionLiveData = new MutableLiveData<>();

    public NewGaoKaoControl(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AllMajorLiveData = null;
        newgaokaoRepository = null;
        baseMajorLiveData = null;
        subjectsLiveData = null;
        majorDescribeLiveData = null;
        scaleLiveData = null;
        selectedSubject = null;
        fitSubjectLiveData = null;
        professionLiveData = null;
        majorDetailLiveData = null;
        professionDetailLiveData = null;
        professionMajorLiveData = null;
    }

    public List<NewGaokaoMajor> getCheckMajorlist() {
        return checkMajorlist.getValue();
    }

    public void setCheckMajorlist(List<NewGaokaoMajor> major) {
        // LiveData.setValue must run on the main thread; observers of getCheckMajorlistLiveData
        // are notified of the new list.
        checkMajorlist.setValue(major);
    }

    public MutableLiveData<List<NewGaokaoMajor>> getCheckMajorlistLiveData() {
        return this.checkMajorlist;
    }
    //科目选择
    private String selectedSubjectType;

    /**
     * 把已选科目的编码以逗号拼接
     */
    public String getSelectedSubjectType() {
        // When no selection has been stored, the last joined string is returned unchanged, and
        // that is null before the first join.
        if (selectedSubject.getValue() != null) {
            StringBuilder subjectType = new StringBuilder();
            for (NewGaokaoSubject subject : selectedSubject.getValue()) {
                subjectType.append(subject.getCode()).append(",");
            }
            // Removes the trailing comma: codes "2" and "5" build "2,5," and become "2,5", while
            // an empty selection leaves length 0 and yields an empty string.
            if (subjectType.length() > 1) {
                subjectType.deleteCharAt(subjectType.length() - 1);
            }
            // Cached so that later calls still return this value if selectedSubject is set back to
            // null.
            selectedSubjectType = subjectType.toString();
        }
        return selectedSubjectType;
    }

    public void chooseSubjects(int type) {
        // type is forwarded as is, together with the joined codes; results go to
        // fitSubjectLiveData.
        newgaokaoRepository.chooseSubjects(fitSubjectLiveData, getSelectedSubjectType(), type);
    }

    public MutableLiveData<FitSubjects> getFitSubjectLiveData() {
        return fitSubjectLiveData;
    }

    /**
     * Screens write the chosen subjects into this holder, and every method that needs the
     * selection reads it through getSelectedSubjectType.
     */
    public MutableLiveData<List<NewGaokaoSubject>> getSelectedSubject() {
        return selectedSubject;
    }
    //专业目录查询

    public MutableLiveData<NewGaokaoAllMajor> queryAllMajor() {
        // Reused holder; getAllMajorLiveData returns this same object without a new request.
        newgaokaoRepository.queryAllMajor(AllMajorLiveData);
        return AllMajorLiveData;
    }

    public MutableLiveData<NewGaokaoAllMajor> getAllMajorLiveData() {
        return AllMajorLiveData;
    }

    public void selectSecondMajor(String categories) {
        // Second-level majors for the given category go to ChildMajorLiveData, read through
        // getSecondMajor.
        newgaokaoRepository.selectSecondMajor(ChildMajorLiveData, categories);
    }

    public MutableLiveData<NewGaokaoChildMajor> getSecondMajor() {
        return ChildMajorLiveData;
    }

    public MutableLiveData<NewgaokMajorCategoriesDetails> selectFristMajor(String code) {
        newgaokaoRepository.selectFristMajor(MajorCategoriesLiveData, code);
        return MajorCategoriesLiveData;
    }

    public MutableLiveData<NewGaokaoAllMajor> getChildMajor() {
        return AllMajorLiveData;
    }

    //专业条件查询
    public MutableLiveData<NewGaokaoMajorConditionDetial> querySubjectCombination(String majorId, String provinceCode) {
        // Both the major and the province code are sent; each call replaces the previous result in
        // the shared holder.
        newgaokaoRepository.querySubjectCombination(MajorConditionDetialLiveData, majorId, provinceCode);
        return MajorConditionDetialLiveData;
    }

    //搜索专业
    public void searchBaseMajor(String name, int page) {
        // Paged search in which each page replaces the previous value in baseMajorLiveData, so a
        // screen that shows several pages together must append them itself.
        newgaokaoRepository.searchBaseMajor(baseMajorLiveData, name, page);
    }

    public MutableLiveData<ApiModel<NewGaokaoMajorBase>> getBaseMajorLiveData() {
        return baseMajorLiveData;
    }

    public MutableLiveData<List<NewGaokaoSubject>> getSubjects() {
        newgaokaoRepository.getSubjects(subjectsLiveData);
        return subjectsLiveData;
    }

    public MutableLiveData<MajorDescribe> chooseDescribe() {
        // Uses the current selection, so selectedSubject should be set before calling; otherwise
        // the cached string, or null, is sent.
        newgaokaoRepository.chooseDescribe(majorDescribeLiveData, getSelectedSubjectType());
        return majorDescribeLiveData;
    }

    public void getScale(String subjectType) {
        // Sends both the joined selected codes and the separate subjectType argument; the result
        // is read through getScaleLiveData.
        newgaokaoRepository.getScale(scaleLiveData, getSelectedSubjectType(), subjectType);
    }

    public MutableLiveData<String> getScaleLiveData() {
        return scaleLiveData;
    }

    //搜索对应职业
    public MutableLiveData<ApiModel<List<ProfessionModel>>> getProfessionLiveData() {
        return professionLiveData;
    }

    /**
     * The result goes to professionLiveData, read through getProfessionLiveData.
     */
    public void queryProfessionLiveData(String name) {
        newgaokaoRepository.searchProfessionList(professionLiveData, name);
    }

    public MutableLiveData<NewGaokaoMajorDetail> getMajorDetail(String code) {
        newgaokaoRepository.selectMajorDetail(majorDetailLiveData, code);
        return majorDetailLiveData;
    }

    /**
     * Schools recruiting the major in the given province arrive in gaokaoSchoolLiveData.
     */
    public void recruitSchoolList(String majorCode, String provinceCode) {
        newgaokaoRepository.recruitSchoolList(gaokaoSchoolLiveData, majorCode, provinceCode);
    }

    public MutableLiveData<NewGaokaoSchoolPayState> getGaokaoSchoolLiveData() {
        return gaokaoSchoolLiveData;
    }

    public void queryProfessionalDetail(String code) {
        newgaokaoRepository.queryProfessionDetails(professionDetailLiveData, code);
    }

    public MutableLiveData<ProfessionalDetailModel> getProfessionDetailLiveData() {
        return professionDetailLiveData;
    }

    public MutableLiveData<List<ProfessionalModel>> getProfessionMajorLiveData() {
        return professionMajorLiveData;
    }

    public void queryRightMajorProfessionList(String majorCode, int page) {
        // Each requested page of professions for the major goes to professionMajorLiveData,
        // replacing the previous page.
        newgaokaoRepository.queryCounterpartMajorList(professionMajorLiveData, majorCode, page);
    }

    public void queryAllProfession() {
        // The full profession list is requested without paging and delivered to
        // allProfessionLiveData.
        newgaokaoRepository.queryAllProfession(allProfessionLiveData);
    }

    public MutableLiveData<List<ProfessionModel>> getAllProfessionLiveData() {
        return  allProfessionLiveData;
    }
}
