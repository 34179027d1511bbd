/*
 * Finishes a sign-up by taking registration details from the launching intent and letting the user
 * enter a nickname or skip it. It then sends a register request with the MD5 hash of the password,
 * and if that succeeds, logs in with the same phone and hash. A successful login builds a User
 * from the response JSON, saves the phone in preferences and initializes the user manager. Half a
 * second later it closes this screen and the two reset-password screens through the activity
 * manager. lRegister is read by both register and login, so init must have set it before any
 * click.
 */
package com.melvozo.zwt.ui.activity;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welritro.encryption.MD5;
import com.welritro.tools.ActivityManager;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.ui.edittext.ClearEditText;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.basics.BaseBarActivity;
import com.melvozo.zwt.ui.entity.LRegister;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.Preferences;
import com.melvozo.zwt.ui.util.QToast;

import java.util.Arrays;

public class NicknameActivity extends BaseBarActivity {

  private Unbinder bind = null;
  @BindView(R.id.et_nickname) ClearEditText etNickname;
  @BindView(R.id.submit) TextView submitView;

  private LRegister lRegister = null;

  @Override
  public void init() {
    // Binding comes first so that etNickname and submitView are set before any click can reach
    // onClick.
    bind = ButterKnife.bind(this);

    // Registration data arrives under the "LRegister" extra. Without it the screen closes at once,
    // because register and login both dereference it.
    lRegister = getIntent().getParcelableExtra("LRegister");
    if (lRegister == null) {
      finish();
      return;
    }
    setTitle("");
  }

  @Override
  public int bindLayoutId() {
    return R.layout.activity_nickname;
  }

  /**
   * Skip and submit share this handler. Skip registers with an empty nickname, while submit needs
   * a non-empty nickname.
   */
  @OnClick({ R.id.skip, R.id.submit }) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.skip:
        register("");
        break;
      case R.id.submit:
        // Trimming makes an all-space entry such as "   " count as empty, so it gets the toast
        // instead of a request.
        final String nickName = etNickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
          QToast.toast(getActivity(), "用户名不能为空");
          return;
        }

        register(nickName);
        break;
    }
  }

  private Dialog dialog;

  private void register(String nickName) {
    // The button is disabled before the request so a second tap cannot start another registration.
    // A register result with success false, or onFailure, turns it back on.
    submitView.setEnabled(false);

    showWaitingDialog();
    hideInputMethod();
    // The password goes out as its MD5 hash. Every other field is passed through from lRegister as
    // received.
    ReqOther.SINGLETON.getInstance()
        .register(lRegister.getPhone(), MD5.encode(lRegister.getPassword()), nickName,
            lRegister.getPic(), lRegister.getSex(), lRegister.getOpen_id(), lRegister.getTypep(),
            lRegister.getHas_regist(), new HttpResponse() {
          @Override public void onSuccess(boolean success, String data, int total, String msg) {
            dissWaitingDialog();
            // Only a successful registration chains into login. A false result re-enables the
            // button without a message.
            if (success) {
              login();
            } else {
              submitView.setEnabled(true);
            }
          }

          @Override public void onFailure(String error_msg) {
            dissWaitingDialog();

            submitView.setEnabled(true);

            QToast.toast(getActivity(), R.string.net_error_or_service_exception);
          }
        });
  }

  private void login() {
    // This logs in with the same phone and the same MD5 hash that registration just sent.
    ReqUser.SINGLETON.getInstance()
        .login(lRegister.getPhone(), MD5.encode(lRegister.getPassword()), new HttpResponse() {
          @Override public void onSuccess(boolean success, String data, int total, String msg) {
            if (success) {
              // The response data is parsed into a User, which then gets the phone and hashed
              // password before being handed to UserManager.
              User user = JsonUtils.toBean(data, User.class);
              user.setTelphone(lRegister.getPhone());

              Preferences.setParam("sp_pre_login_user_telphone", lRegister.getPhone());
              user.setPassword(MD5.encode(lRegister.getPassword()));
              UserManager.SINGLETON.getInstance().init(getActivity(), user);

              // After a 500 ms delay, finishList closes this activity and both reset-password
              // activities together.
              new Handler().postDelayed(new Runnable() {
                @Override public void run() {
                  ActivityManager.getInstance()
                      .finishList(Arrays.asList(new Class[] { ResetPasswordCodeActivity.class,
                          ResetPasswordActivity.class, NicknameActivity.class }));
                }
              }, 500);
            } else {
              QToast.toast(getActivity(), "用户名或密码错误！");
            }
          }

          @Override public void onFailure(String error_msg) {
            QToast.toast(getActivity(), R.string.net_error_or_service_exception);
          }
        });
  }

  /**
   * Builds the dialog once and reuses it after that, reloading the view_register_integral layout
   * on each call. Cancel and confirm both dismiss it if it is showing, then finish the activity.
   */
  private void showDialog() {
    if (dialog == null) {
      dialog = new Dialog(getActivity(), R.style.MyDialogStyleTop2);
    }
    dialog.setContentView(R.layout.view_register_integral);
    dialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }

        finish();
      }
    });

    dialog.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
          dialog.dismiss();
        }

        finish();
      }
    });

    // The window attributes are read and written back unchanged. The dialog cannot be cancelled by
    // touching outside it and has a transparent background.
    WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    dialog.getWindow().setAttributes(params);
    dialog.show();
  }
}
