/*
 * Second step of a profile form: the user enters an estimated score and picks one of four subject
 * options, then confirms to send both to the server. init loads the first stored User, and
 * initCheckView pre-fills the score and subject from it and may lock them. After a tap on
 * btn_result there is a 600 ms wait, then submit checks the score and a dialog asks for
 * confirmation. sendData then posts the score with the code from majorChecked. On success it opens
 * XMakeupThreeActivity, and updateUserInfo refreshes and stores the user, then closes both form
 * activities.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.tools.ActivityManager;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.even.LoginEven;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.DialogTwoBtn;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.MajorType;
import com.melvozo.zwt.ui.util.QToast;

import io.rong.eventbus.EventBus;

import java.util.Arrays;

/**
 * 文、理科
 */

public class XMakeupTwoActivity extends BaseBarActivity {
    /*提交*/
    @BindView(R.id.btn_result)
    TextView btn_result;
    /*预估分*/
    @BindView(R.id.makeup_name)
    ClearEditText makeup_name;
    /*文科*/
    @BindView(R.id.radioButton1)
    CheckedTextView radioButton1;
    /*理科*/
    @BindView(R.id.radioButton2)
    CheckedTextView radioButton2;
    /*艺术文科*/
    @BindView(R.id.radioButton3)
    CheckedTextView radioButton3;
    /*艺术理科*/
    @BindView(R.id.radioButton4)
    CheckedTextView radioButton4;


    private Unbinder bind = null;
    /**
     * Filled in initCheckView with each MajorType view found in this layout, keyed by its view id;
     * created with room for 11 entries.
     */
    private SparseArray<CheckedTextView> viewList = null;
    /**
     * Created on the first confirmation and reused afterwards; its buttons are rewired on every
     * show.
     */
    private DialogTwoBtn dialog;
    //本地存入的用户信息
    private User user;

    @Override
    public int bindLayoutId() {
        return R.layout.activity_xmakeup_two;
    }

    @Override
    public void init() {
        this.bind = ButterKnife.bind(this);
        setTitle("完善信息");
        if (user==null)
            user = LiteOrmUtil.getQueryAll(User.class).get(0);
        initCheckView();
    }

    private void initCheckView() {
        // A stored nonzero estimate is shown and the field made unfocusable so it cannot be
        // edited; a stored 520, for example, appears as "520". Zero leaves the field empty and
        // editable.
        if (user.getYugufen()!=0){
            makeup_name.setText(String.valueOf(user.getYugufen()));
            makeup_name.setFocusable(false);
            makeup_name.setFocusableInTouchMode(false);
        }
        viewList = new SparseArray<>(11);
        // With a stored subject, the matching button is checked and then all subject buttons
        // become unclickable, so the choice is fixed. A subject matching none of the four strings
        // leaves the buttons locked with none checked. With no stored subject, the first button is
        // checked and all stay clickable.
        if (!TextUtils.isEmpty(user.getSubject())) {
            switch (user.getSubject()) {
                case "文科":
                    resetChecked();
                    radioButton1.setChecked(true);
                    break;
                case "理科":
                    resetChecked();
                    radioButton2.setChecked(true);
                    break;
                case "艺术文科":
                    resetChecked();
                    radioButton3.setChecked(true);
                    break;
                case "艺术理科":
                    resetChecked();
                    radioButton4.setChecked(true);
                    break;
                default:
                    break;
            }
            resetClickable();
        } else {
            //没有学科 默认选中文科
            radioButton1.setChecked(true);
        }
        // Each MajorType whose id exists in this layout gets its key as the button text;
        // majorChecked later compares against these same keys.
        for (MajorType majorType : MajorType.values()) {
            CheckedTextView checkedTextView = findViewById(majorType.getId());
            if (checkedTextView != null) {
                checkedTextView.setText(majorType.getKey());
                viewList.append(majorType.getId(), checkedTextView);
            }
        }
    }

    /*提交*/
    @OnClick({R.id.btn_result})
    public void onClick(View view) {
            // The button is disabled at once and enabled again after 600 ms, when submit actually
            // runs, so repeat taps during that window do nothing.
            switch (view.getId()) {
                case R.id.btn_result:
                    btn_result.setClickable(false);
                    btn_result.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            btn_result.setClickable(true);
                            submit();
                        }
                    }, 600);
                    break;
            }
    }

    /**
     * num is the trimmed score. Both button listeners are replaced on every call, so confirming
     * always sends the value passed this time, even though the dialog is reused.
     */
    private void showConfirmDialog(String num) {
        if (dialog == null) {
            dialog = new DialogTwoBtn(getActivity(), R.style.MyDialogStyleTop2);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.message.setText(R.string.zhuce_judge);
        TextView right_btn = dialog.findViewById(R.id.right_btn);
        right_btn.setText(R.string.sure);
        right_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                sendData(num);
            }
        });
        TextView left_btn = dialog.findViewById(R.id.left_btn);
        left_btn.setText(R.string.cancel);
        left_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void submit() {
        String score = makeup_name.getText().toString().trim();
        // An empty or whitespace-only score stops here with a toast, and no dialog is shown.
        if (TextUtils.isEmpty(score)) {
            QToast.toast(XMakeupTwoActivity.this, "请输入您的考试成绩！");
            return;
        }
        showConfirmDialog(score);
    }

    /**
     * The next step opens only when the server reports success; onFailure does nothing, so the
     * user stays on this page.
     */
    private void sendData(String score) {
        ReqOther.SINGLETON.getInstance().requestData1(score, majorChecked(), new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String data, int total, String msg) {
                if (success) {
                    Intent intent = new Intent(XMakeupTwoActivity.this, XMakeupThreeActivity.class);
                    startActivity(intent);
                    updateUserInfo();
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /**
     * Fetches the account again by its id as a string, parses the JSON reply into a User, and
     * saves it locally.
     */
    private void updateUserInfo() {
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(user.getAccount_id() + "", new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String data, int total, String msg) {
                if (success) {
                    // Password and phone from the old local record are copied onto the parsed user
                    // before saving, so the stored record keeps those values.
                    User updatedUser = JsonUtils.toBean(data.toString(), User.class);
                    //存入本地数据
                    updatedUser.setPassword(user.getPassword());
                    updatedUser.setTelphone(user.getTelphone());
                    LiteOrmUtil.save(updatedUser);
                    // Posts a LoginEven so that subscribers can react to the updated user data.
                    EventBus.getDefault().post(new LoginEven());
                    //延迟关闭完善信息页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // After 500 ms, ActivityManager is asked to finish both
                            // XMakeupOneActivity and this activity.
                            ActivityManager.getInstance().finishList(Arrays.asList(new Class[]{XMakeupOneActivity.class, XMakeupTwoActivity.class}));
                        }
                    }, 500);

                }
            }
            @Override
            public void onFailure(String msg) {

            }
        });
    }

    /*科目 0为未选择 1为理科  2为文科  3艺术理科  4艺术文科*/
    private String majorChecked() {
        // Walks MajorType in declaration order and returns the code of the first checked button.
        // For example, a checked "艺术理科" gives "3" and "文科" gives "2". If no button is checked, it
        // returns "0".
        for (MajorType majorType : MajorType.values()) {
            CheckedTextView checkedTextView = findViewById(majorType.getId());
            if (checkedTextView != null) {
                if (checkedTextView.isChecked()) {
                    String code = "";
                    switch (majorType.getKey()) {
                        case "文科":
                            code = "2";
                            break;
                        case "理科":
                            code = "1";
                            break;
                        case "艺术文科":
                            code = "4";
                            break;
                        case "艺术理科":
                            code = "3";
                            break;
                        default:
                            break;
                    }
                    return String.valueOf(code);
                }
            }
        }
        return "0";
    }

    /**
     * Makes the four buttons act as a single-choice group: all are unchecked, then the tapped one
     * is checked.
     */
    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3, R.id.radioButton4})
    public void onChecked(View view) {
        resetChecked();
        ((CheckedTextView) view).setChecked(true);
    }

    /**
     * Unlike initCheckView and majorChecked, this method and resetClickable do not skip a view
     * that is not found, so every MajorType id must be a CheckedTextView in this layout.
     */
    private void resetChecked() {
        for (MajorType majorType : MajorType.values()) {
            ((CheckedTextView) findViewById(majorType.getId())).setChecked(false);
        }
    }

    /**
     * Setting clickable to false stops the taps bound to onChecked, which keeps a subject loaded
     * from the user from being changed.
     */
    private void resetClickable() {
        for (MajorType majorType : MajorType.values()) {
            ((CheckedTextView) findViewById(majorType.getId())).setClickable(false);
        }
    }
}
