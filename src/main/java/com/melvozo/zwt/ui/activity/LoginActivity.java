/*
 * Runs a phone-and-password login screen. onCreate binds the views, wires the keyboard-size
 * listener, the phone formatter and the password Done key, then pre-fills the phone saved after
 * the last successful login. ETPhoneTextWatcher groups typed digits as "3 4 rest" with spaces, and
 * login() strips those spaces before validating. login() then replaces the password with its MD5
 * hash and sends the request through ReqUser. On success it caches the response, saves the phone
 * and hands a User to UserManager.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;

import com.welritro.encryption.MD5;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.ResID;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.entity.LRegister;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.CommonUtils;
import com.melvozo.zwt.ui.util.InputMethodRelativeLayout;
import com.melvozo.zwt.ui.util.Preferences;
import com.melvozo.zwt.ui.util.QToast;

public class LoginActivity extends BaseActivity implements InputMethodRelativeLayout.OnSizeChangedListenner {
    /**
     * Holds the Unbinder returned by ButterKnife.bind in onCreate.
     */
    private Unbinder bind = null;
    @BindView(R.id.root_view)
    InputMethodRelativeLayout root_view;
    @BindView(R.id.iv_login_logo)
    ImageView iv_login;
    @BindView(R.id.et_phone)
    ClearEditText et_phone;
    @BindView(R.id.et_password)
    ClearEditText et_password;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.ly_tip)
    LinearLayout lyTip;
    @BindView(R.id.rl_reg_forgotpwd)
    RelativeLayout rl_reg_forgotpwd;
    @BindView(R.id.rl_logo)
    RelativeLayout rl_logo;
    @BindView(R.id.relativeLayout)
    RelativeLayout relativeLayout;


    /**
     * Set by each login() call. password is overwritten with its MD5 hash before the request, so
     * the success callback stores the hash, not the typed text.
     */
    private String phone;
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        bind = ButterKnife.bind(this);

        // Lets onSizeChange hear when the soft keyboard opens or closes.
        root_view.setOnSizeChangedListenner(this);

        et_phone.addTextChangedListener(new ETPhoneTextWatcher());
        et_password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done on the password field submits the form, and returning true consumes the
                // key. Any other action returns false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//点击回车事件
                    login();
                    return true;
                }
                return false;
            }
        });

        //获取登录用户的手机号
        String loginUserPhone = (String) Preferences.getParam("sp_pre_login_user_telphone", "");
        // The same 3-4-rest grouping as the text watcher: an 11-digit value such as 13800000000
        // becomes "138 0000 0000". That is 13 characters, and focus goes straight to the password.
        if(CommonUtils.rightPhone(loginUserPhone)){
            loginUserPhone = loginUserPhone.substring(0, 3)
                    + " "
                    + loginUserPhone.substring(3, 7)
                    + " "
                    + loginUserPhone.substring(7, loginUserPhone.length());
            et_phone.setText(loginUserPhone);
            et_password.requestFocus();
        }else {
            // A saved value that fails the phone check is still shown, but unformatted.
            if(!TextUtils.isEmpty(loginUserPhone)){
                et_phone.setText(loginUserPhone);
                et_password.requestFocus();
            }
        }
    }



    public void login() {
        // Removes the spaces inserted by the formatter, so validation, the request and the saved
        // phone all use bare digits.
        phone = et_phone.getText().toString().replaceAll(" ", "");
        password = et_password.getText().toString().replaceAll(" ", "");

        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone)){
            QToast.toast(getActivity(), "用户名不能为空！");
            return;
        }

        if(!CommonUtils.rightPhone(phone)){
            QToast.toast(getActivity(), "请输入正确的用户名！");
            return;
        }
        // Passwords shorter than 5 characters are rejected, counted after spaces are stripped.
        if (TextUtils.isEmpty(password) || password.length()<5) {
            QToast.toast(getActivity(), "密码格式不正确！");
            return;
        }


        // The waiting dialog opened here is dismissed in both callbacks below, so every outcome
        // closes it.
        hideInputMethod();
        this.showWaitingDialog();;

        // From here on, password holds the hash; that hash is what is sent, cached and set on the
        // User.
        password = MD5.encode(password);

        ReqUser.SINGLETON.getInstance().login(phone, password, new HttpResponse() {
            @Override
            public void onSuccess(boolean result, String data, int total, String msg) {
                dissWaitingDialog();
                // result false means the server answered but refused the credentials, which is
                // shown as a wrong user name or password.
                if (result) {//登录成功
                    User user = JsonUtils.toBean(data, User.class);

                    //保存登录成功后的用户数据
                    UserCache.getInstance().oldRefresh(data, phone, password);

                    //登录成功以后记录用户的手机号
                    Preferences.setParam("sp_pre_login_user_telphone", phone);

                    user.setTelphone(phone);
                    user.setPassword(password);
                    UserManager.SINGLETON.getInstance().init(getActivity(), user);
                } else {
                    QToast.toast(getActivity(), "用户名或密码错误！");
                }
            }

            @Override
            public void onFailure(String msg) {
                dissWaitingDialog();
                // Transport or request failure: the message from HttpResponse is shown as is.
                QToast.toast(getActivity(), msg.toString());
            }
        });
    }

    /**
     * Reformats the phone field as digits are typed. mChangedText remembers the text the watcher
     * last wrote. The setText below fires afterTextChanged again, and the equality check then
     * stops the loop.
     */
    final class ETPhoneTextWatcher implements TextWatcher {

        private String mChangedText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 13 characters are 11 digits plus two spaces, so the number is complete and focus
            // moves to the password. This check runs before any reformatting.
            if (s.length() == 13) {//输完电话号码后光标自动跳至密码输入
                et_password.requestFocus();
                return;
            }
            if (s == null || s.length() == 0) {
                return;
            }
            String editable = s.toString();
            String digits = editable.replaceAll(" ", "");
            int endCol = digits.length();
            // Trace: typing the eighth digit gives "13800000", which becomes "138 0000 0". Seven
            // or fewer digits are left as typed. Each later edit that differs from mChangedText is
            // regrouped the same way.
            if (endCol > 3 && !s.toString().equals(mChangedText)) {
                if (endCol < 8) {
                    return;
                }
                mChangedText = digits.substring(0, 3) + " " + digits.substring
                        (3, 7) + " " + digits.substring
                        (7, digits.length());
                et_phone.setText(mChangedText);
                // setText moves the caret, so it is put back at the end so typing can continue.
                et_phone.setSelection(mChangedText.length());
            }
        }
    }

    /**
     * Register and forgot-password both open ResetPasswordCodeActivity. They differ only in the
     * LRegister passed under the "LRegister" key: its resource id, title and boolean flag (true
     * for register, false for reset).
     */
    @OnClick({R.id.submit, R.id.to_reg, R.id.to_forgetpwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                login();
                break;
            case R.id.to_reg://跳转至注册
                Intent intent2Reg = new Intent(getActivity(), ResetPasswordCodeActivity.class);
                intent2Reg.putExtra("LRegister", new LRegister(ResID.user.register, "用户注册", true));
                startActivity(intent2Reg);
                break;
            case R.id.to_forgetpwd://跳转至找回密码
                Intent intent2ForgetPwd = new Intent(getActivity(), ResetPasswordCodeActivity.class);
                intent2ForgetPwd.putExtra("LRegister", new LRegister(ResID.user.forget_password, "找回密码", false));
                startActivity(intent2ForgetPwd);
                break;
        }
    }



    @Override
    public void onSizeChange(boolean shown, int w, int h) {
        // While the keyboard is shown, the logo and the two link areas are hidden to leave room
        // for the form. They come back when it closes.
        if(shown){
            rl_reg_forgotpwd.setVisibility(View.GONE);
            relativeLayout.setVisibility(View.GONE);
            rl_logo.setVisibility(View.GONE);
        }else {
            rl_reg_forgotpwd.setVisibility(View.VISIBLE);
            relativeLayout.setVisibility(View.VISIBLE);
            rl_logo.setVisibility(View.VISIBLE);
        }
    }

    private void authorize(Platform plat) {}

    /**
     * Launch helper: any extras carried by the given Intent are copied onto the new one, and null
     * adds none.
     */
    public static void start(Context context, Intent bundle) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (bundle != null)
            intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
