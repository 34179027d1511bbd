/*
 * Holds a student's profile answers across screens and sends them to the server in two steps
 * through UserRepository, each step reporting into its own LiveData. Province, city, district,
 * high school and year are kept as plain fields set by the screens. highSchoolList reads the three
 * area codes to load the schools of that district, and saveStudInfo2 sends the same codes with the
 * chosen school. Step one carries name, subject type, yugufen, year and province, and the year and
 * province fall back to defaults when nothing was chosen. getSubjectEntity requests a User and
 * patches it with the locally stored credentials.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.melvozo.student.common.Config;
import com.melvozo.student.common.dialog.SimpleDialog;
import com.melvozo.student.common.module.SchoolRepository;
import com.melvozo.student.common.module.UserRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.Area;
import com.melvozo.student.common.module.bean.BaseHighSchool;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.module.bean.Year;
import com.melvozo.student.common.utils.ToastUtils;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.UserManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MakeupControl extends AndroidViewModel {

    private SchoolRepository schoolRepository = new SchoolRepository();
    private UserRepository userRepository = new UserRepository();
    /**
     * Receives the server reply to the step one save, while liveData2 receives the step two reply,
     * so screens can tell the two submissions apart.
     */
    private MutableLiveData<ApiModel<String>> liveData1 = new MutableLiveData<>();
    private MutableLiveData<ApiModel<String>> liveData2 = new MutableLiveData<>();
    private MutableLiveData<List<BaseHighSchool>> highSchoolLiveData = new MutableLiveData<>();
    private MutableLiveData<User> userLiveData = new MutableLiveData<>();
    /**
     * Reused by every supplementAbroad call, so an observer sees the reply to the latest request.
     */
    private MutableLiveData<ApiModel<String>> abroadLiveData = new MutableLiveData<>();
    private Area provinceArea, cityArea, area;
    private BaseHighSchool highSchool;
    private Year year;

    public MakeupControl(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ApiModel<String>> getLiveData1() {
        return liveData1;
    }

    public MutableLiveData<ApiModel<String>> getLiveData2() {
        return liveData2;
    }

    public Year getYear() {
        // An unset year defaults to 2019 with its display label, so saveStudInfo1 has a year to
        // send.
        if (year == null) {
            year = new Year(2019, "2019年");
        }
        return year;
    }

    public void setYear(Year year) {
        this.year = year;
    }

    public BaseHighSchool getHighSchool() {
        return highSchool;
    }

    public void setHighSchool(BaseHighSchool highSchool) {
        this.highSchool = highSchool;
    }

    public Area getProvinceArea() {
        // Returns Config.DEFAULT_PROVINCE rather than null until a province is picked.
        return provinceArea == null ? Config.DEFAULT_PROVINCE : provinceArea;
    }

    public MutableLiveData<ApiModel<String>> supplementAbroad(String abroad) {
        userRepository.supplementAbroad(abroadLiveData, abroad);
        return abroadLiveData;
    }

    public void setProvinceArea(Area provinceArea) {
        this.provinceArea = provinceArea;
    }

    public Area getCityArea() {
        return cityArea;
    }

    public void setCityArea(Area cityArea) {
        this.cityArea = cityArea;
    }

    public Area getArea() {
        return area;
    }

    public void setArea(Area area) {
        this.area = area;
    }

    public MutableLiveData<List<BaseHighSchool>> getHighSchoolLiveData() {
        return highSchoolLiveData;
    }

    public void highSchoolList() {
        // City and district must already be set, because their codes are read without a null
        // check; the schools found arrive in highSchoolLiveData.
        schoolRepository.highschoollistByCode(highSchoolLiveData, getProvinceArea().getArea_code(),
                getCityArea().getArea_code(), getArea().getArea_code());
    }

    public void saveStudInfo1(String subjectType, String yugufen, String student_name) {
        Map<String, String> parameter = new HashMap<>(6);
        // The step key tells the server which part of the profile this request fills; step one
        // sends id, step, province, subjectType, yugufen, year and student_name.
        parameter.put("id", UserCache.getInstance().getUserId());
        parameter.put("step", "1");
        parameter.put("province", getProvinceArea().getArea_code());
        parameter.put("subjectType", subjectType);
        parameter.put("yugufen", yugufen);
        parameter.put("year", String.valueOf(getYear().getYear()));
        parameter.put("student_name", student_name);
        userRepository.saveStudInfo(liveData1, parameter);
    }

    public void saveStudInfo2(FragmentActivity activity) {
        // Stops with a hint toast when a required choice is absent; getProvinceArea and getYear
        // supply defaults, so in practice the high school choice decides this.
        if (getProvinceArea() == null || getHighSchool() == null || getYear() == null) {
            ToastUtils.toast(R.string.hint_makeup_submit);
            return;
        }
        // The loading dialog is shown before the request, and this method does not close it.
        SimpleDialog.with(activity).loading().show();
        Map<String, String> parameter = new HashMap<>(6);
        parameter.put("id", UserCache.getInstance().getUserId());
        parameter.put("step", "2");
        parameter.put("province", getProvinceArea().getArea_code());
        parameter.put("city", getCityArea().getArea_code());
        parameter.put("area", getArea().getArea_code());
        parameter.put("highSchoolId", String.valueOf(getHighSchool().getId()));
        userRepository.saveStudInfo(liveData2, parameter);
    }

    public void getSubjectEntity(Fragment fragment) {
        // Runs when the repository delivers a user while the fragment is active, copying the phone
        // number and password from the locally stored user onto the received object, so the value
        // held in userLiveData carries the local credentials.
        userLiveData.observe(fragment, user -> {
            if (user != null) {
                com.melvozo.zwt.ui.entity.User localUser = UserManager.SINGLETON.getInstance().getUser();
                if (localUser != null) {
                    user.setTelphone(localUser.getTelphone());
                    user.setPassword(localUser.getPassword());
                }
            }
        });
        // The observer is registered before the request, so the delivered value passes through it.
        userRepository.getSubjectEntity(userLiveData);
    }
}
