/*
 * Verifies a phone number by SMS code as part of a password reset. The screen reads an LRegister
 * from its launching intent and pre-fills the phone field from saved preferences. It then lets the
 * user request a code and submit it. onClick validates the input and writes the cleaned phone (and
 * code) into fields that sendCode and checkCode read, so those fields must be set before either
 * call. One main-thread handler carries both the SMS receiver's code messages and the resend
 * countdown. A successful check hands the LRegister, now holding phone and code, to
 * ResetPasswordActivity.
 */
package com.melvozo.zwt.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.SmsMessage;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.tools.IntentHelper;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.LRegister;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.util.AppLoggerUtils;
import com.melvozo.zwt.ui.util.CommonUtils;
import com.melvozo.zwt.ui.util.Preferences;
import com.melvozo.zwt.ui.util.QToast;
import com.melvozo.zwt.ui.util.TextHelp;
import com.melvozo.zwt.widget.ToastUtils;

/**
 * 重置密码
 */
public class ResetPasswordCodeActivity extends BaseBarActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ly_tip)
    LinearLayout lyTip;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.login)
    TextView loginView;
    @BindView(R.id.tv_hint)
    TextView hintView;

    private Unbinder bind = null;
    private IntentFilter filter;
    private BroadcastReceiver smsReceiver;

    /**
     * Request data taken from the launching intent under the key "LRegister". It supplies the
     * title, the login-link flag and the id sent with the code request, and later receives the
     * verified phone and SMS code.
     */
    private LRegister lRegister = null;

    /**
     * Views are bound first because every later step touches them. With no LRegister extra the
     * screen finishes before the receiver is registered, which is why onDestroy checks smsReceiver
     * for null.
     */
    @Override
    public void init() {
        bind = ButterKnife.bind(this);
        lRegister = this.getIntent().getParcelableExtra("LRegister");
        if (lRegister == null) {
            finish();
            return;
        }
        setTitle(lRegister.getTitle());
        hintView.setText(lRegister.getTitle());
        if (lRegister.isShowLogin()) {
            loginView.setVisibility(View.VISIBLE);
            loginView.setText(TextHelp.makeTxt(getActivity(), R.color.dark_green_color, "已有帐号请登录", 5, 2));
        }
        // The watcher is attached before the saved number is set, so the setText below also passes
        // through it. For an already formatted value it rebuilds the same string once, then stops
        // on the mChangedText match.
        etPhone.addTextChangedListener(new ETPhoneTextWatcher());
        String telString = (String) Preferences.getParam("sp_pre_login_user_telphone", "");
        // A valid saved number is split 3-4-rest with spaces, e.g. "13812345678" becomes "138 1234
        // 5678". Any other non-empty value is shown unchanged.
        if (CommonUtils.rightPhone(telString)) {
            String start = telString.substring(0, 3);
            String end = telString.substring(7, telString.length());
            String center = telString.substring(3, 7);
            String phone = new StringBuffer(start).append(" ").append(center).
                    append(" ").append(end).toString();
            etPhone.setText(phone);
        } else {
            if (!TextUtils.isEmpty(telString)) {
                etPhone.setText(telString);
            }
        }

        //初始化接收短信
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority lets this receiver be offered the broadcast ahead of lower-priority
        // receivers.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Object[] pdus = (Object[]) intent.getExtras().get("pdus");
                // Each PDU is one SMS part. A part with a non-empty sender and a code found by
                // CommonUtils.patternCode is posted to the handler as what=1 under "messagecode",
                // so several matching parts overwrite the code field in turn.
                for (Object pdu : pdus) {
                    SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
                    String messageContent = message.getMessageBody();
                    String originatingAddress = message.getOriginatingAddress();
                    if (!TextUtils.isEmpty(originatingAddress)) {
                        String code = CommonUtils.patternCode(messageContent);
                        if (!TextUtils.isEmpty(code)) {
                            Message msg = new Message();
                            msg.what = 1;
                            Bundle bundle = new Bundle();
                            bundle.putString("messagecode", code);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    }
                }
            }
        };
        registerReceiver(this.smsReceiver, filter);
    }

    /**
     * Groups typed digits as 3-4-rest once at least eight are present, e.g. "13812345" becomes
     * "138 1234 5". Spaces are stripped before counting, so they never count as digits.
     * mChangedText holds the text this watcher last wrote, so the afterTextChanged triggered by
     * its own setText returns without rewriting, which stops an endless loop.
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
            if (s == null || s.length() == 0) {
                return;
            }
            int len = s.toString().replaceAll(" ", "").length();
            if (len > 3) {
                if (!s.toString().equals(mChangedText)) {
                    if (len < 8) {
                        return;
                    }
                    String changedText = s.toString().replaceAll(" ", "");
                    String start = changedText.substring(0, 3);
                    String end = changedText.substring(7, changedText.length());
                    String center = changedText.substring(3, 7);
                    mChangedText = new StringBuffer(start).append(" ").append(center).
                            append(" ").append(end).toString();
                    etPhone.setText(mChangedText);
                    // Setting text resets the cursor, so it is moved back to the end to allow
                    // further typing.
                    etPhone.setSelection(mChangedText.length());
                }
            }
        }
    }

    @Override
    public int bindLayoutId() {
        return R.layout.activity_reset_password_code;
    }

    /**
     * Both input paths strip spaces from the phone before checking it with CommonUtils.rightPhone.
     * They store the result, plus the code for submit, in the fields that sendCode and checkCode
     * read.
     */
    @OnClick({R.id.tv_code, R.id.login, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                // The login link only closes this screen.
                finish();
                break;
            case R.id.tv_code:
                phone = etPhone.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone)) {
                    QToast.toast(ResetPasswordCodeActivity.this.getActivity(), getString(R.string.phone_must_not_be_empty));
                } else if (!CommonUtils.rightPhone(phone)) {
                    QToast.toast(ResetPasswordCodeActivity.this.getActivity(), getString(R.string.phone_must_be_right));
                } else {
                    sendCode();
                }
                break;
            case R.id.submit:
                phone = etPhone.getText().toString().replaceAll(" ", "");
                code = etCode.getText().toString().replaceAll(" ", "");
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone)) {
                    QToast.toast(ResetPasswordCodeActivity.this.getActivity(), getString(R.string.phone_must_not_be_empty));
                } else if (!CommonUtils.rightPhone(phone)) {
                    QToast.toast(ResetPasswordCodeActivity.this.getActivity(), getString(R.string.phone_must_be_right));
                } else if (TextUtils.isEmpty(code)) {
                    QToast.toast(ResetPasswordCodeActivity.this.getActivity(), getString(R.string.code_must_be_right));
                } else {
                    checkCode();
                }
                break;
        }
    }

    //验证码
    private String code;
    private String phone;
    /**
     * Resend countdown length in seconds; curTime counts down from it and is reset to it when the
     * countdown ends.
     */
    private static final int countTime = 120;
    private int curTime = countTime;
    /**
     * Bound to the main looper, so the code field and countdown text change on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                String code = msg.getData().getString("messagecode");
                AppLoggerUtils.e("得到的code");
                etCode.setText(code);
            }
        }
    };

    /**
     * The code button stays disabled until the request fails or the countdown ends.
     */
    private void sendCode() {
        hideInputMethod();
        showWaitingDialog();
        tvCode.setEnabled(false);
        // The request carries the phone stored by onClick and lRegister's id.
        ReqOther.SINGLETON.getInstance().sendCode(phone, lRegister.getId(), new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String data, int total, String msg) {
                dissWaitingDialog();
                if (success) {
                    ToastUtils.show(getString(R.string.code_send_success));
                    lyTip.setVisibility(View.VISIBLE);
                    lyTip.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.head_in));
                    // The countdown starts one second after a successful send. A separate runnable
                    // hides the tip again after five seconds with the head_out animation.
                    handler.postDelayed(runnable, 1000);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lyTip.setVisibility(View.GONE);
                            lyTip.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.head_out));

                        }
                    }, 5000);
                } else {
                    ToastUtils.show(msg);
                    tvCode.setEnabled(true);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                dissWaitingDialog();
                QToast.toast(ResetPasswordCodeActivity.this, R.string.net_error_or_service_exception);
                tvCode.setEnabled(true);
            }
        });
    }

    /**
     * Ticks once a second, and each run lowers curTime and shows it, e.g. 120 becomes 119 on the
     * first tick. The tick that finds 0 re-enables the button, restores its label and resets
     * curTime, so the button returns about 121 seconds after the first post.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (curTime == 0) {
                tvCode.setEnabled(true);
                tvCode.setText("发送验证码");
                curTime = countTime;
                handler.removeCallbacks(this);
            } else {
                curTime--;
                tvCode.setText(curTime + "秒后重新发送");
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * On success, lRegister receives the phone and code, is stored back into this activity's
     * intent and is passed to ResetPasswordActivity; this screen stays open. A false result shows
     * a fixed wrong-code toast, and a network failure shows the response's error text.
     */
    private void checkCode() {
        hideInputMethod();
        showWaitingDialog();
        ReqOther.SINGLETON.getInstance().checkCode(phone, code, new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String data, int total, String msg) {
                dissWaitingDialog();
                if (success) {
                    AppLoggerUtils.e(data.toString());
                    Intent intent = getIntent();
                    lRegister.setPhone(phone);
                    lRegister.setSmsCode(code);
                    intent.putExtra("LRegister", lRegister);
                    IntentHelper.jump(getActivity(), ResetPasswordActivity.class, "LRegister", lRegister);
                } else {
                    QToast.toast(ResetPasswordCodeActivity.this.getActivity(), "验证码错误！");
                }
            }

            @Override
            public void onFailure(String error_msg) {
                dissWaitingDialog();
                QToast.toast(ResetPasswordCodeActivity.this.getActivity(), error_msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown and the tip's hiding stop with the screen.
        handler.removeCallbacksAndMessages(null);
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
        }
    }
}
