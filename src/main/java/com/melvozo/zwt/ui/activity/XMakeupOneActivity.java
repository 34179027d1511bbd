/*
 * Collects the user's name and, if none is stored yet, a high school picked through AreaActivity,
 * then sends both to the server and moves on to the next screen. init loads the first stored User,
 * fills in the school text, toggles the bottom layout on keyboard-state callbacks and registers
 * with EventBus. The highSchool field is shared state: onEventMainThread sets it when a
 * HighSchoolEven arrives, and submit and sendData read it. A result tap waits 600 ms, checks the
 * input, asks for confirmation, then AppraisalResult writes preferences and calls sendData. On
 * success sendData opens the next screen, and updateUserInfo refreshes the local User, posts
 * LoginEven and closes this screen.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.Application;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.even.HighSchoolEven;
import com.melvozo.zwt.even.LoginEven;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.City;
import com.melvozo.zwt.ui.entity.HighSchool;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.DialogTwoBtn;
import com.melvozo.zwt.ui.util.IsAppraisalResult;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.OnSoftKeyboardChangeListener;
import com.melvozo.zwt.ui.util.Preferences;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.ui.util.ResizeLinearLayout;
import com.melvozo.zwt.ui.util.SharedPreferenceUtil;

import io.rong.eventbus.EventBus;

import java.util.List;

public class XMakeupOneActivity extends BaseBarActivity {

    @BindView(R.id.btn_result)
    TextView btn_result;
    @BindView(R.id.makeup_midschool)
    TextView makeupMidschool;
    @BindView(R.id.makeup_name)
    ClearEditText makeupName;
    @BindView(R.id.root_view)
    ResizeLinearLayout root_view;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private DialogTwoBtn dialog;
    /**
     * Stays null until a HighSchoolEven arrives. submit needs it set, with a non-empty school
     * name, whenever the user has no stored high school name.
     */
    private HighSchool highSchool = null;
    /**
     * The first stored User row, loaded in init. Every click handler and callback dereferences it,
     * so init must run first.
     */
    private User user = null;
    private InputMethodManager imm = null;
    private Unbinder bind = null;

    @Override
    public int bindLayoutId() {
        return R.layout.activity_xmakeup_one;
    }

    @Override
    public void init() {
        bind = ButterKnife.bind(this);
        setTitle("完善信息");
        // list.get(0) throws when no User row is stored, so at least one saved user is a
        // precondition for this screen.
        List<User> list = LiteOrmUtil.getQueryAll(User.class);
        user = list.get(0);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The province name is shown first. If a high school name is also stored, it is replaced
        // by the full "province city area school" string, joined by single spaces.
        if (!TextUtils.isEmpty(user.getProvince_name())) {
            makeupMidschool.setText(user.getProvince_name());
        }

        if (!TextUtils.isEmpty(user.getHighschool_name())) {
            String school = user.getProvince_name() + " " + user.getCity_name() + " " + user.getArea_name() + " " + user.getHighschool_name();
            makeupMidschool.setText(school);
        }

        // Status 0 shows linearLayout and status 1 hides it. Any other status leaves its
        // visibility unchanged.
        root_view.setSoftKeyboardChangeListener(new OnSoftKeyboardChangeListener() {
            @Override
            public void OnStateChange(int status) {

                switch (status) {
                    case 0:
                        linearLayout.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        linearLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });


        // Without this registration onEventMainThread never receives the picked school. It is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.btn_result, R.id.makeup_midschool})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_result:
                // The button stays unclickable for 600 ms, so repeated taps in that window are
                // dropped. The checks run inside the delayed runnable and read the field values as
                // they are at that moment.
                btn_result.setClickable(false);
                btn_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_result.setClickable(true);
                        // A stored high school name means only the name is needed (submitNameOnly).
                        // Otherwise a high school must have been picked (submit).
                        if (TextUtils.isEmpty(user.getHighschool_name())) {
                            submit();
                        } else {
                            submitNameOnly();
                        }

                    }
                }, 600);

                break;
            case R.id.makeup_midschool:
                // Once a high school name is stored, the school can no longer be changed and the
                // tap is ignored.
                if (!TextUtils.isEmpty(user.getHighschool_name())) {
                    return;
                }
                // Sets the global area action and clears the shared areaMap before AreaActivity
                // starts, so entries from an earlier pick do not carry over.
                Application.cur_area_action = "area_reg";
                Application.getInstance().areaMap.clear();
                Intent intent = new Intent();
                intent.setClass(getActivity(), AreaActivity.class);
                // With a stored province, that province is put into areaMap, passed as "city", and
                // the query starts at floor 2. Without one it starts at floor 1. Both branches
                // pass query_more true and from_where "register".
                if (!TextUtils.isEmpty(user.getProvince())) {
                    City city = new City();
                    city.setArea_name(user.getProvince_name());
                    city.setArea_code(user.getProvince());
                    Application.getInstance().areaMap.put("province", city);
                    intent.putExtra("city", city);
                    intent.putExtra("query_floor", 2);
                    intent.putExtra("query_more", true);
                    intent.putExtra("from_where", "register");
                } else {
                    intent.putExtra("query_floor", 1);
                    intent.putExtra("query_more", true);
                    intent.putExtra("from_where", "register");
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * The dialog is built once and reused. Both listeners are replaced on every call, so the
     * latest nameOnly and name are the ones applied.
     */
    private void showConfirmDialog(boolean nameOnly, final String name) {
        if (dialog == null) {
            dialog = new DialogTwoBtn(getActivity(), R.style.MyDialogStyleTop2);
        }
        dialog.setCanceledOnTouchOutside(true);// 点击其他消失
        dialog.show();
        dialog.message.setText(R.string.zhuce_judge);
        // The buttons are looked up after show(), and their listeners are set again on every call.
        TextView sure = dialog.findViewById(R.id.right_btn);
        sure.setText(R.string.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppraisalResult(nameOnly, name);
            }
        });
        TextView cancel = dialog.findViewById(R.id.left_btn);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void submitNameOnly() {
        // The name is trimmed, so input made only of spaces counts as empty and shows the
        // empty-name toast.
        String name = makeupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            QToast.toast(this, R.string.reg_form_error_name_is_empty);
            return;
        }
        showConfirmDialog(true, name);
    }

    private void submit() {
        String name = makeupName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            QToast.toast(this, R.string.reg_form_error_name_is_empty);
            return;
        }
        // A HighSchool object that carries no school name counts as not picked.
        if (highSchool == null || TextUtils.isEmpty(highSchool.getSchool_name())) {
            QToast.toast(this, "请选择所在高中");
            return;
        }
        showConfirmDialog(false, name);
    }

    /**
     * nameOnly true writes only the name. nameOnly false also stores the picked highSchool under the
     * same key. All writes must build the key the same way (user.getId() + 10 + "").
     */
    private void AppraisalResult(boolean nameOnly, String name) {
        if (nameOnly) {
            Preferences.setParam(user.getId() + 10 + "", name);
        } else {
            Preferences.setParam(user.getId() + 10 + "", name);
            SharedPreferenceUtil.save("file_key", user.getId() + 10 + "", highSchool);
        }
        // The request is sent only when this check returns false. When it returns true, the method
        // returns with no toast and no request.
        boolean nameMissing = IsAppraisalResult.getMakeupName(user.getId());
        if (nameMissing) return;
        sendData(name);
    }

    private void sendData(final String name) {
        // Province prefers the picked highSchool and falls back to the user. City, area and id
        // prefer the user and use highSchool, when one was picked, only when the user value is
        // empty or the id is 0.
        String province = highSchool != null ? TextUtils.isEmpty(highSchool.getProvince()) ? user.getProvince() : highSchool.getProvince() : user.getProvince();
        // Arguments go in the order province, city, area, high school id, name. Example: the user
        // has high school id 0 and a picked highSchool has id 57, so "57" is sent. With no
        // highSchool picked, "0" is sent.
        ReqOther.SINGLETON.getInstance().requestData(
                province,
                highSchool != null && TextUtils.isEmpty(user.getCity()) ? highSchool.getCity() : user.getCity(),
                highSchool != null && TextUtils.isEmpty(user.getArea()) ? highSchool.getArea() : user.getArea(),
                highSchool != null && user.getHighschool_id() == 0 ? String.valueOf(highSchool.getId()) : String.valueOf(user.getHighschool_id()),
                name,
                new HttpResponse() {
                    @Override
                    public void onSuccess(boolean success, String data, int total, String msg) {
                        // The next screen depends on values loaded in init: a non-zero yugufen
                        // together with a non-empty subject opens XMakeupThreeActivity, otherwise
                        // XMakeupTwoActivity opens. A failed response or onFailure does nothing.
                        if (success) {
                            if (user.getYugufen() != 0 && !TextUtils.isEmpty(user.getSubject())) {
                                Intent intent = new Intent(XMakeupOneActivity.this, XMakeupThreeActivity.class);
                                XMakeupOneActivity.this.startActivity(intent);
                            } else {
                                Intent intent = new Intent(XMakeupOneActivity.this, XMakeupTwoActivity.class);
                                XMakeupOneActivity.this.startActivity(intent);
                            }
                            // Runs after the next screen has been started, so the refresh and
                            // finish happen behind it.
                            updateUserInfo();
                        }

                    }

                    @Override
                    public void onFailure(String message) {

                    }
                }
        );
    }

    private void updateUserInfo() {
        // Fetches the server copy of the user by account id.
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(String.valueOf(user.getAccount_id()), new HttpResponse() {

            @Override
            public void onSuccess(boolean success, String data, int total, String msg) {
                if (success) {
                    // The server copy replaces the local row. Password and telephone are copied
                    // from the current user, so the saved record keeps them.
                    User updatedUser = JsonUtils.toBean(data.toString(), User.class);
                    updatedUser.setPassword(user.getPassword());
                    updatedUser.setTelphone(user.getTelphone());
                    LiteOrmUtil.save(updatedUser);
                    // Listeners for LoginEven are notified only after the refreshed user has been
                    // saved.
                    EventBus.getDefault().post(new LoginEven());

                    // This screen finishes 500 ms after the save. Only the success path finishes
                    // it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500);
                }
            }

            @Override
            public void onFailure(String message) {

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each HighSchoolEven. A null school clears the
     * field but leaves the shown text as it was.
     */
    public void onEventMainThread(HighSchoolEven event) {
        highSchool = event.getHighSchool();
        if (highSchool != null) {
            String school = highSchool.getProvince_name() + " " + highSchool.getCity_name() + " " + highSchool.getArea_name() + " " + highSchool.getSchool_name();
            // Text size drops to 13 when the joined string is longer than 15 characters. It is
            // never set back, so a shorter later pick keeps size 13.
            if (school.length() > 15) {
                makeupMidschool.setTextSize(13);
            }
            makeupMidschool.setText(school);
        }
    }
}
