/*
 * Asks for the user's sex and one of four year options, then sends them to the server. init loads
 * the first stored User, and initCheckView preselects the year and sex from it, locking each
 * choice that is already stored and labelling each year view as the current year plus its YearType
 * offset. A result tap waits 600 ms, opens a confirm dialog, and on confirmation submit sends the
 * sex code and the checked year through requestData2. On success it opens XMaleupFourActivity,
 * then updateUserInfo saves the refreshed user, posts LoginEven and, 500 ms later, finishes the
 * One, Two and Three screens together.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.tools.ActivityManager;
import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.even.LoginEven;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.DialogTwoBtn;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.ui.util.YearType;

import io.rong.eventbus.EventBus;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class XMakeupThreeActivity extends BaseBarActivity {

    @BindView(R.id.btn_result)
    TextView btn_result;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.boy)
    RadioButton boy;
    @BindView(R.id.girl)
    RadioButton girl;

    @BindView(R.id.radioButton31)
    CheckedTextView radioButton31;
    @BindView(R.id.radioButton32)
    CheckedTextView radioButton32;
    @BindView(R.id.radioButton33)
    CheckedTextView radioButton33;
    @BindView(R.id.radioButton34)
    CheckedTextView radioButton34;


    private User user;
    private Boolean changeedGroup = false;
    private DialogTwoBtn dialog;
    /**
     * Filled in initCheckView with each year view found, keyed by its view id.
     */
    private SparseArray<CheckedTextView> viewList = null;
    private final String UNLIMITED = "其它";
    private Unbinder bind = null;
    /**
     * Read once when the activity is created. Year labels and the submitted year are both this
     * value plus a YearType key.
     */
    private int curYear = Calendar.getInstance().get(Calendar.YEAR);

    @Override
    public int bindLayoutId() {
        return R.layout.activity_xmakeup_three;
    }

    @Override
    public void init() {
        bind = ButterKnife.bind(this);
        // The first stored User is loaded only when the field is still null. list.get(0) throws if
        // no row exists.
        if (user == null) {
            List<User> list = LiteOrmUtil.getQueryAll(User.class);
            user = list.get(0);
        }
        setTitle("完善信息");
        initCheckView();
    }

    @OnClick({R.id.btn_result})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_result:
                btn_result.setClickable(false);
                btn_result.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btn_result.setClickable(true);
                        // The dialog opens only after the 600 ms delay, during which the button
                        // ignores taps.
                        showConfirmDialog();
                    }
                }, 600);

                break;
        }
    }

    private void showConfirmDialog() {
        if (dialog == null) {
            dialog = new DialogTwoBtn(getActivity(), R.style.MyDialogStyleTop2);
        }
        dialog.setCanceledOnTouchOutside(true);// 点击其他消失
        dialog.show();
        dialog.message.setText(R.string.zhuce_judge);
        TextView sure = dialog.findViewById(R.id.right_btn);
        sure.setText(R.string.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submit();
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

    private void submit() {

        String sex = "";
        String year = "";

        // Only a checked boy button gives "1". A checked girl button, or nothing checked, gives
        // "2".
        switch (rg.getCheckedRadioButtonId()) {
            case R.id.boy:
                sex = "1";
                break;
            default:
                sex = "2";
                break;
        }
        year = yearChecked();
        ReqOther.SINGLETON.getInstance().requestData2(sex, year, new HttpResponse() {
            public void onSuccess(boolean success, String data, int total, String msg) {
                if (success) {

                    Intent intent = new Intent(XMakeupThreeActivity.this, XMaleupFourActivity.class);
                    XMakeupThreeActivity.this.startActivity(intent);
                    updateUserInfo();
                }
            }

            public void onFailure(String error) {
                // Network failure shows a toast and leaves the screen open, so the user can
                // confirm again.
                QToast.toast(XMakeupThreeActivity.this, R.string.net_error_or_service_exception);
            }

        });

    }

    private void updateUserInfo() {
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(String.valueOf(user.getAccount_id()), new HttpResponse() {

            @Override
            public void onSuccess(boolean success, String data, int total, String msg) {
                if (success) {
                    // Password and telephone come from the local user, so the saved record keeps
                    // them.
                    User updatedUser = JsonUtils.toBean(data.toString(), User.class);
                    updatedUser.setPassword(user.getPassword());
                    updatedUser.setTelphone(user.getTelphone());
                    LiteOrmUtil.save(updatedUser);
                    EventBus.getDefault().post(new LoginEven());

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Closes all three screens of this flow at once, 500 ms after the
                            // save.
                            ActivityManager.getInstance().finishList(Arrays.asList(new Class[]{XMakeupOneActivity.class, XMakeupTwoActivity.class, XMakeupThreeActivity.class}));
                        }
                    }, 500);
                }
            }

            @Override
            public void onFailure(String message) {
                QToast.toast(XMakeupThreeActivity.this, R.string.net_error_or_service_exception);
            }

        });
    }

    /**
     * Walks YearType in declaration order and returns curYear plus the key of the first checked
     * view it finds. Example: curYear 2024 and a checked type with key 2 give "2026". Missing
     * views are skipped, and "0" is returned when none is checked.
     */
    private String yearChecked() {
        for (YearType type : YearType.values()) {
            CheckedTextView yearView = findViewById(type.getId());
            if (yearView != null && yearView.isChecked()) {
                return String.valueOf(curYear + type.getKey());
            }
        }
        return "0";
    }

    private void initCheckView() {
        viewList = new SparseArray<>(11);

        // Stored years from curYear to curYear+3 check radioButton31 to radioButton34 in turn. Any
        // other non-zero year checks radioButton31 without clearing the others, and resetClickable
        // then locks every year view. A zero year checks radioButton31 and leaves the views
        // clickable.
        if (user.getYears() != 0) {
            if (user.getYears() == curYear) {
                resetChecked();
                radioButton31.setChecked(true);
            } else if (user.getYears() == curYear + 1) {
                resetChecked();
                radioButton32.setChecked(true);
            } else if (user.getYears() == curYear + 2) {
                resetChecked();
                radioButton33.setChecked(true);
            } else if (user.getYears() == curYear + 3) {
                resetChecked();
                radioButton34.setChecked(true);
            } else {
                radioButton31.setChecked(true);
            }
            resetClickable();
        } else {
            radioButton31.setChecked(true);
        }

        // A non-empty stored sex picks boy only when it equals the literal tested here, otherwise
        // girl, and then the group is locked. An empty sex defaults to girl and stays editable.
        if (!TextUtils.isEmpty(user.getSex())) {
            if ("男".equals(user.getSex())) {
                rg.check(R.id.boy);
            } else {
                rg.check(R.id.girl);
            }
            disableRadioGroup(rg);
        } else {
            rg.check(R.id.girl);
        }

        // Labels each year view, for example "2025年" for a type with key 1 when curYear is 2024,
        // and records it in viewList.
        for (YearType type : YearType.values()) {
            CheckedTextView yearView = findViewById(type.getId());
            if (yearView != null) {
                yearView.setText(String.valueOf(curYear + type.getKey()) + "年");
                viewList.append(type.getId(), yearView);
            }
        }
    }

    /**
     * Disables every child of the group, so the stored choice can't be changed.
     */
    public void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /**
     * The findViewById result is cast with no null check, so each YearType id must exist in this
     * layout.
     */
    private void resetClickable() {
        for (YearType type : YearType.values()) {
            ((CheckedTextView) findViewById(type.getId())).setClickable(false);
        }
    }

    /**
     * Clears all year views and checks only the tapped one, which makes the four views act as a
     * single choice. After resetClickable has run they no longer respond to taps.
     */
    @OnClick({R.id.radioButton31, R.id.radioButton32, R.id.radioButton33, R.id.radioButton34})
    public void onChecked(View v) {
        resetChecked();
        ((CheckedTextView) v).setChecked(true);
    }

    /**
     * Every YearType id must resolve to a CheckedTextView here, as in resetClickable.
     */
    private void resetChecked() {
        for (YearType type : YearType.values()) {
            ((CheckedTextView) findViewById(type.getId())).setChecked(false);
        }
    }
}
