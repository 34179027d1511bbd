/*
 * Takes a new password, typed twice, in one of two flows chosen by the LRegister passed in the
 * intent. In the forgotten-password flow it sends the phone, password and SMS code to the server.
 * On success it posts a RestPassEven and closes both reset screens. In the registration flow it
 * stores the password in the LRegister and moves on to NicknameActivity without a request. Without
 * an LRegister the activity closes at once.
 */
package com.melvozo.zwt.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.tools.ActivityManager;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.ResID;
import com.melvozo.zwt.even.RestPassEven;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.LRegister;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.QToast;

import io.rong.eventbus.EventBus;

import java.util.Arrays;

public class ResetPasswordActivity extends BaseBarActivity {
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.et_newpassword)
    EditText etNewpassword;
    @BindView(R.id.et_newpassword_confirm)
    EditText etNewpasswordConfirm;
    /**
     * Both hold the last submitted entries with spaces removed; savePassword sends the confirm
     * copy.
     */
    private String newpassword;
    private String newpassword_confirm;
    @Override
    public int bindLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void init() {
        bind = ButterKnife.bind(this);
        lRegister = getIntent().getParcelableExtra("LRegister");
        // Without an LRegister the screen can do nothing, so it closes before setTitle reads the
        // object.
        if (lRegister == null) {
            finish();
            return;
        }
        setTitle(lRegister.getTitle());
    }

    private LRegister lRegister = null;
    private Unbinder bind=null;

    @OnClick({R.id.submit})
    public void onClick(View v) {
        if (v.getId() == R.id.submit) {
            // Spaces anywhere are removed, so "ab cde" is sent as "abcde" and passes the
            // 5-character minimum.
            newpassword = etNewpassword.getText().toString().replaceAll(" ", "");
            newpassword_confirm = etNewpasswordConfirm.getText().toString().replaceAll(" ", "");
            // The length check runs on the stripped text, so fewer than 5 characters other than
            // spaces are refused.
            if (TextUtils.isEmpty(newpassword) || newpassword.length() < 5) {
                QToast.toast(getActivity(), getString(R.string.pwd_must_be_length5));
                return;
            }
            // Both entries are compared after the same stripping, so they differ only if their
            // non-space characters differ.
            if (!newpassword_confirm.equals(newpassword)) {
                QToast.toast(getActivity(), getString(R.string.pwd_confirm_must_be_same));
                return;
            }
            // Any other flow id does nothing after the checks pass.
            switch (lRegister.getId()) {
                case ResID.user.forget_password://重置密码
                    savePassword();
                    break;
                case ResID.user.register://注册
                    // Registration stores the password in the LRegister that travels on to
                    // NicknameActivity; no request is sent here.
                    lRegister.setPassword(newpassword_confirm);
                    Intent intent = new Intent(getActivity(), NicknameActivity.class);
                    intent.putExtra("LRegister", lRegister);
                    startActivity(intent);
                    break;
            }
        }
    }

    private void savePassword() {
        // The keyboard is hidden and a waiting dialog shown, and both callbacks close that dialog.
        hideInputMethod();
        showWaitingDialog();
        ReqOther.SINGLETON.getInstance().savePassword(lRegister.getPhone(), newpassword_confirm, lRegister.getSmsCode(),
                new HttpResponse() {
                    @Override
                    public void onSuccess(boolean success, String data, int total, String msg) {
                        dissWaitingDialog();
                        // When success is false, the server's message is shown.
                        if (success) {
                            QToast.toast(getActivity(), "密码修改成功！");
                            // Other screens get the phone and SMS code through the event, then
                            // both the code-entry and this activity are finished.
                            EventBus.getDefault().post(new RestPassEven(lRegister.getPhone(), lRegister.getSmsCode()));
                            ActivityManager.getInstance().finishList(Arrays.asList(new Class[]{ResetPasswordCodeActivity.class, ResetPasswordActivity.class}));
                        } else {
                            QToast.toast(getActivity(), msg);
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        dissWaitingDialog();
                        // Network or server failures show a fixed message rather than the server's
                        // text.
                        QToast.toast(ResetPasswordActivity.this, R.string.net_error_or_service_exception);
                    }
                });
    }
}
