/*
 * Base activity that keeps a weak reference to itself in the shared ActivityStack from creation
 * until destruction. On Android M and above it lets the content draw under a fully transparent
 * status bar with dark status icons. The toolbar's home button finishes the activity.
 */
package com.melvozo.student.common.basics;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melvozo.student.common.utils.ActivityStack;

import java.lang.ref.WeakReference;

/**
 * <p>
 * 类描述：
 * 基Activity
 * <p>
 */

public class BaseAppActivity extends AppCompatActivity {

    /**
     * Null before onCreate and after onDestroy, so getActivity returns null outside that span.
     */
    private WeakReference<FragmentActivity> weakReference;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //每创建Activity就把当前Activity添加到 引用对列
        weakReference = new WeakReference<>(this);
        ActivityStack.get().add(weakReference);
        // The light-status-bar flag only exists from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            Window window = getWindow();
            View decorView = window.getDecorView();
            //两个标志位要结合使用，表示让应用的主体内容占用系统状态栏的空间
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            // This replaces all current system UI flags with these two rather than adding to them.
            decorView.setSystemUiVisibility(option);
            //设置状态栏颜色为透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 获取当前基Activity
     *
     * @return FragmentActivity
     */
    public FragmentActivity getActivity() {
        return weakReference == null ? null : weakReference.get();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The same reference object that onCreate added is handed back, so the stack can match it;
        // it is cleared and dropped only afterwards.
        ActivityStack.get().finish(weakReference);
        weakReference.clear();
        weakReference = null;
    }

    /**
     * 点击返回按钮事件统一处理
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    /**
     * 监听toolbar导航image事件
     *
     * @param item MenuItem
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the toolbar's navigation (up) button; returning true marks the
            // event as handled so the superclass never sees it.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
