/*
 * Robolectric tests of the app's start flow, driven through AppDriver as a person would tap and
 * wait. Each test gets a fresh driver, which starts the stub backend and clears the logged-in user
 * and the first-run flag, and closes it afterwards. Tests launch the welcome screen, answer the
 * storage request, let app time pass and then check which activity is on top.
 */
package com.melvozo.zwt;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;

import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.activity.SplashActivity;
import com.melvozo.zwt.ui.activity.WelcomeActivity;
import com.welritro.db.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void firstRunAsksForStorageThenShowsSplashOnceThenLogin() {
        app.launch(false);
        assertTrue(app.top() instanceof WelcomeActivity);
        assertNotNull(shadowOf(app.top()).getLastRequestedPermission());
        // After 1400 ms of app time the welcome still shows, and 200 ms more brings the splash, so
        // the welcome's delay must fall between those totals.
        app.permission(true).settle(1400);
        assertTrue(app.top() instanceof WelcomeActivity);
        app.settle(200);
        assertTrue(app.top() instanceof SplashActivity);
        // The first-run flag reads true when unset, so false here means the splash stored it.
        assertFalse((Boolean) SharedUtils.getInstance(RuntimeEnvironment.getApplication(), "com").get("sp_is_frist", true));
        ViewPager pager = (ViewPager) app.find("viewPager");
        // The enter button stays hidden until the pager reaches its last page, index count - 1.
        assertFalse(app.find("enter").isShown());
        while (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) app.swipe("viewPager");
        app.click("enter");
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void laterRunWithNoUserOpensLogin() {
        app.launchAgain();
        assertTrue(app.top() instanceof LoginActivity);
        // Non-empty text shows the login screen actually rendered its views.
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).length() > 0);
    }

    @Test
    public void deniedStorageShowsDialogWhoseButtonsCloseOrOpenSettings() {
        app.launch(false).permission(false);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String dialog = AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(dialog.contains("存储权限用于更新app下载"));
        WelcomeActivity welcome = (WelcomeActivity) app.top();
        app.click("去设置");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app.outside.get(app.outside.size() - 1).getAction());
        // If tapping the settings button closed the dialog, a second denial is answered so the
        // dialog can take the next tap.
        if (!ShadowDialog.getLatestDialog().isShowing()) app.permission(false);
        app.click("取消");
        assertTrue(welcome.isFinishing());
        // A null top means the driver removed the finished welcome and no activity is left.
        assertNull(app.top());
    }

    @Test
    public void storageAllowedInTheSettingsGoesOnToTheSplash() {
        app.launch(false).permission(false);
        WelcomeActivity welcome = (WelcomeActivity) app.top();
        app.click("去设置");
        AppDriver.grantStorage();
        // The settings screen returns a cancel, so the app must check the permission again rather
        // than trust the result code.
        shadowOf(welcome).receiveResult(app.outside.get(app.outside.size() - 1), Activity.RESULT_CANCELED, null);
        app.until("the splash", () -> app.top() instanceof SplashActivity);
    }
}
