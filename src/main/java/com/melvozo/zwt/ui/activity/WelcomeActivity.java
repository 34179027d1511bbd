/*
 * Entry screen that gets storage permission and then, after a 1.5 s delay, routes the user: to the
 * splash on first use, to login when no user is stored, and otherwise into UserManager's own
 * start-up. A refusal shows a dialog whose confirm opens the app's system settings and whose
 * cancel closes this screen, and returning from settings checks again. Each granted path posts the
 * same runnable, which finishes this screen after routing.
 */
package com.melvozo.zwt.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.welritro.db.SharedUtils;
import com.welritro.tools.IntentHelper;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.basics.BaseActivity;
import com.melvozo.zwt.ui.util.ConfirmDialog;
import com.tencent.android.tpush.XGPushManager;

public class WelcomeActivity extends BaseActivity {
    //取得写入权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together, but only the write permission is checked before and
     * after the request.
     */
    private static String[] PERMISSIONS_STORAGE = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private SharedUtils sharedUtils = null;
    private ConfirmDialog confirmDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null intent from the push library ends this screen at once, skipping the layout
        // and the routing.
        Intent intent = XGPushManager.onActivityStarted(this);
        if (intent != null) { finish(); return; }

        setContentView(R.layout.activity_welcome);
        sharedUtils = SharedUtils.getInstance(getActivity(), "com");
        // Runs before confirmDialog is built; this works because the dialog is only used in
        // onRequestPermissionsResult, which comes after onCreate has returned.
        verifyStoragePermissions();
        confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setConfirm("去设置");
        confirmDialog.setCancel("取消");
        confirmDialog.setHint("存储权限用于更新app下载。请到系统设置授权才能正常使用");
        confirmDialog.setCancelListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        confirmDialog.setConfirmListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                startAppSettings();
            }
        });
    }

    private Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The flag defaults to true, so the first run reads true, stores false and opens the
            // splash; later runs go on to the login check.
            if((boolean)sharedUtils.get("sp_is_frist",true)){//第一次使用app
                sharedUtils.put("sp_is_frist",false);
                IntentHelper.jump(getActivity(), SplashActivity.class);
            }else if(noLogin()){
                IntentHelper.jump(getActivity(), LoginActivity.class);
            }else{
                UserManager.SINGLETON.getInstance().initTripartite(getActivity());
            }
            finish();
        }
    };
    private boolean noLogin() {
        return UserManager.SINGLETON.getInstance().getUser() == null;
    }


    public void verifyStoragePermissions() {
        if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(getActivity(),PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        } else {
            handler.postDelayed(runnable,1500);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE:
                // Checks the permission itself rather than grantResults, so the outcome matches
                // the current system state.
                if(ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    confirmDialog.show();
                } else {
                    handler.postDelayed(runnable,1500);
                }
                break;
        }
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        // Reuses the permission request code so that onActivityResult can recognise the return
        // from settings.
        startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the app's settings: the permission is checked again, and routing goes on once
        // it is given.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            verifyStoragePermissions();
        }
    }
}
