/*
 * Gives subclasses a weakly held self-reference, which is passed to ActivityManager's pushActivity
 * in onCreate and to its finishThis in onDestroy. It also offers a lazily built waiting dialog and
 * a helper that hides the soft keyboard. onDestroy dismisses the dialog before the activity is
 * torn down.
 */
package com.melvozo.zwt.ui.basics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melvozo.zwt.ui.util.DialogUtils;
import com.welritro.tools.ActivityManager;

import java.lang.ref.WeakReference;

public class BaseActivity extends AppCompatActivity {

    private WeakReference<Activity> weakReference = null;
    private DialogUtils waitingDialog = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weakReference = new WeakReference<Activity>(this);
        ActivityManager.getInstance().pushActivity(weakReference);
    }

    public Activity getActivity() {
        // Null before onCreate has run, or once the referent has been cleared.
        return weakReference == null ? null : weakReference.get();
    }

    /**
     * 显示等待框
     */
    public void showWaitingDialog() {
        // One DialogUtils per activity, built on the first show and reused afterwards.
        if (waitingDialog == null) {
            waitingDialog = new DialogUtils(this);
        }
        waitingDialog.show();
    }

    /**
     * 关闭等待框
     */
    public void dissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    /**
     * 隐藏软键盘
     */
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        // Either may be null, because the service lookup can fail or no view may have focus; then
        // nothing is hidden.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void onFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        dissWaitingDialog();
        super.onDestroy();
        ActivityManager.getInstance().finishThis(weakReference);
    }
}
