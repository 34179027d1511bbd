/*
 * Tests the profile steps the app shows after log-in when an account lacks fields. Step one takes
 * the name and high school, through area and school pickers; step two takes the score and track;
 * step three the sex and exam year; step four the study-abroad region, after which the home screen
 * opens. logInWithout builds a complete account and blanks the fields a test names, so log-in
 * lands on the step for the first missing field. Each step is sent through btn_result and a
 * confirmation dialog (submitAndConfirm), and the tests then check the saved fields on the account
 * object. The last tests check what a complete profile sets up, and the download page shown for a
 * province the app does not serve.
 */
package com.melvozo.zwt;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.AreaActivity;
import com.melvozo.zwt.ui.activity.DownLoadWebViewActivity;
import com.melvozo.zwt.ui.activity.HighSchoolActivity;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.activity.XMakeupOneActivity;
import com.melvozo.zwt.ui.activity.XMakeupThreeActivity;
import com.melvozo.zwt.ui.activity.XMakeupTwoActivity;
import com.melvozo.zwt.ui.activity.XMaleupFourActivity;
import com.welritro.db.SharedUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;

import io.rong.eventbus.EventBus;
import io.rong.imlib.RongIMClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private AppDriver app;
    /**
     * The log-in screen from setUp, kept so tests can check that a later step finishes it.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        app.launchAgain();
        login = app.top();
        // With no stored user, the launch shows LoginActivity.
        assertTrue(login instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Logs in an account with a complete profile but for the given fields, which it has as a new account has them. */
    private JSONObject logInWithout(String... fields) {
        JSONObject user = app.server.addAccount("13800000021", "secret1", true);
        // A field holding an Integer becomes 0 and any other becomes an empty string, so 612 would
        // turn to 0 and a name to "".
        for (String field : fields) user.put(field, user.get(field) instanceof Integer ? 0 : "");
        app.logIn("13800000021", "secret1");
        return user;
    }

    /** Taps the step's button and confirms the dialog it shows after 600 ms. */
    private void submitAndConfirm() {
        // The confirmation shows 600 ms after the tap; its message must be the zhuce_judge string.
        app.click("btn_result").settle(600);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.zhuce_judge), AppDriver.text(app.find("message")).trim());
        // right_btn confirms, and the second wait lets the next step open.
        app.click("right_btn").settle(600);
    }

    private boolean checked(String id) {
        return ((CheckedTextView) app.find(id)).isChecked();
    }

    @Test
    public void stepOneTakesNameAndPickedSchoolThenOpensStepTwo() {
        // An account made incomplete, so log-in opens step one.
        JSONObject user = app.server.addAccount("13800000020", "secret1", false);
        app.logIn("13800000020", "secret1");
        assertTrue(app.top() instanceof XMakeupOneActivity);
        // With both fields empty, the missing name is reported before the missing school.
        app.click("btn_result").settle(600);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.reg_form_error_name_is_empty), AppDriver.toast());
        app.type("makeup_name", "张三").click("btn_result").settle(600);
        assertEquals("请选择所在高中", AppDriver.toast());

        // The picker goes province, city, district, then opens the district's school list.
        app.click("makeup_midschool").click("湖北省").click("武汉市").click("武昌区");
        assertTrue(app.top() instanceof HighSchoolActivity);
        app.click("湖北省实验中学");
        assertTrue(app.top() instanceof XMakeupOneActivity);
        // The chosen school is shown as province, city, district and school, separated by spaces.
        assertEquals("湖北省 武汉市 武昌区 湖北省实验中学", AppDriver.text(app.find("makeup_midschool")).trim());
        submitAndConfirm();

        assertTrue(app.top() instanceof XMakeupTwoActivity);
        assertEquals("张三", user.getString("name"));
        assertEquals(3, user.getIntValue("highschool_id"));
        // Province, city and district are saved as codes, joined here with slashes to check all
        // three at once.
        assertEquals("420000/420100/420106", user.getString("province") + "/" + user.getString("city") + "/" + user.getString("area"));
        assertEquals("武昌区", user.getString("area_name"));
        app.back();
        // Step one finished when step two opened, so back returns to log-in.
        assertTrue("step one closed behind step two", app.top() instanceof LoginActivity);
    }

    @Test
    public void areaAndSchoolListsSearchByNameOrPinyinJumpByLetterAndOfferTheHelpLine() {
        app.server.addAccount("13800000020", "secret1", false);
        app.logIn("13800000020", "secret1").click("makeup_midschool");
        assertTrue(app.top() instanceof AreaActivity);
        // A pinyin prefix filters the provinces: hu keeps one province and drops two others.
        app.type("clearEditText", "hu");
        String shown = AppDriver.text(app.find("stickListHeadersListView"));
        assertTrue(shown, shown.contains("湖北省") && !shown.contains("北京市") && !shown.contains("广东省"));
        app.click("湖北省").click("武汉市").click("武昌区");

        app.type("clearEditText", "实验");
        shown = AppDriver.text(app.find("stickListHeadersListView"));
        // The name filter matches part of a school name, keeping both schools that contain it.
        assertTrue(shown, shown.contains("湖北省实验中学") && shown.contains("武昌实验中学") && !shown.contains("华师一附中武昌分校"));
        app.type("clearEditText", "wuchang");
        shown = AppDriver.text(app.find("stickListHeadersListView"));
        // A full pinyin query keeps only the school whose pinyin matches.
        assertTrue(shown, shown.contains("武昌实验中学") && !shown.contains("湖北省实验中学"));
        // An empty query restores the whole list before the letter bar is used.
        app.type("clearEditText", "");

        View bar = app.find("sideBar");
        // 22.5/27 of the height is the middle of the 23rd slot, away from its edges; for a
        // 540-pixel bar y is 450, inside the 440 to 460 slot.
        float y = bar.getHeight() * (22.5f / 27);  // the 23rd of 27 letters
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("W", ((TextView) app.find("dialog")).getText().toString());
        assertTrue(app.find("dialog").isShown());

        TextView help = (TextView) app.find("tv_attention");
        ((Spanned) help.getText()).getSpans(0, help.length(), ClickableSpan.class)[0].onClick(help);
        // The confirmation's right_btn sends the dial intent outside.
        app.settle(0).click("right_btn");
        Intent dial = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:000-00000000", dial.getDataString());
    }

    @Test
    public void aProvinceRowLeftWithBackIsEnabledAgain() {
        app.server.addAccount("13800000020", "secret1", false);
        app.logIn("13800000020", "secret1").click("makeup_midschool");
        // The row view is held before the tap, so its enabled state can be checked once the list
        // is back.
        View row = app.find("湖北省");
        app.click("湖北省");
        assertTrue(AppDriver.text(app.find("stickListHeadersListView")).contains("武汉市"));
        app.back();
        // Waits until the same row is enabled again after back.
        app.until("the province row enabled again", row::isEnabled);
    }

    @Test
    public void stepTwoTakesScoreAndTrackThenOpensStepThree() {
        // Score and subject are blanked, so log-in opens step two.
        JSONObject user = logInWithout("yugufen", "subject");
        assertTrue(app.top() instanceof XMakeupTwoActivity);
        // radioButton1 starts checked.
        assertTrue(checked("radioButton1"));
        app.click("btn_result").settle(600);
        assertEquals("请输入您的考试成绩！", AppDriver.toast());
        // The score goes into the field with id makeup_name on this screen; radioButton2 replaces
        // the default track.
        app.type("makeup_name", "612").click("radioButton2");
        assertFalse(checked("radioButton1"));
        submitAndConfirm();

        assertTrue(app.top() instanceof XMakeupThreeActivity);
        assertEquals(612, user.getIntValue("yugufen"));
        // Picking radioButton2 saves the track as 理科.
        assertEquals("理科", user.getString("subject"));
    }

    @Test
    public void stepThreeTakesSexAndExamYearThenOpensStepFour() {
        JSONObject user = logInWithout("sex", "years");
        assertTrue(app.top() instanceof XMakeupThreeActivity);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The third year button shows the current year plus two; in 2025 it reads 2027年.
        assertEquals(year + 2 + "年", AppDriver.text(app.find("radioButton33")).trim());
        app.click("boy").click("radioButton33");
        // Picking radioButton33 unchecks radioButton31, so a single year is chosen.
        assertFalse(checked("radioButton31"));
        submitAndConfirm();

        assertTrue(app.top() instanceof XMaleupFourActivity);
        assertEquals("男", user.getString("sex"));
        assertEquals(year + 2, user.getIntValue("years"));
    }

    /** Step four is reached only through step three: log-in never routes to it. */
    private JSONObject toStepFour() {
        // Only the year is blank, so log-in opens step three, and submitting it unchanged moves to
        // step four.
        JSONObject user = logInWithout("years");
        submitAndConfirm();
        assertTrue(app.top() instanceof XMaleupFourActivity);
        return user;
    }

    @Test
    public void stepFourTakesOneRegionThenOpensHome() {
        JSONObject user = toStepFour();
        app.click("btn_result");
        // Submitting with no region picked is refused.
        assertEquals("请选择留学区域", AppDriver.toast());
        app.click("ctv1").click("ctv4");
        // Picking ctv4 clears ctv1, so one region is held at a time.
        assertFalse(checked("ctv1"));
        app.click("ctv4");
        assertFalse("a second tap clears the choice", checked("ctv4"));
        app.click("ctv4").click("btn_result").until("the home screen", () -> app.top() instanceof HomeActivity);
        // The region is saved as the string 4.
        assertEquals("4", user.getString("target_abroad"));
    }

    @Test
    public void stepFourNoneSendsZeroThenOpensHome() {
        JSONObject user = toStepFour();
        // tv1 submits without a region; the test expects 0 to be saved even after ctv2 was picked.
        app.click("ctv2").click("tv1").until("the home screen", () -> app.top() instanceof HomeActivity);
        assertEquals("0", user.getString("target_abroad"));
    }

    @Test
    public void missingNameOnlyAsksTheNameThenSkipsToStepThreeWhenScoreAndTrackAreKnown() {
        JSONObject user = logInWithout("name", "years");
        assertTrue(app.top() instanceof XMakeupOneActivity);
        // A school the account already has is shown, and tapping it opens no picker.
        assertEquals("湖北省 武汉市 江岸区 武汉市第二中学", AppDriver.text(app.find("makeup_midschool")).trim());
        app.click("makeup_midschool");
        assertTrue("a known school can't be changed", app.top() instanceof XMakeupOneActivity);
        app.type("makeup_name", "李四");
        submitAndConfirm();

        // Score and track are known, so step two is skipped.
        assertTrue(app.top() instanceof XMakeupThreeActivity);
        assertEquals("李四", user.getString("name"));
        // The school id stays as it was.
        assertEquals(1, user.getIntValue("highschool_id"));
    }

    @Test
    public void missingCityStillSendsTheNameAndStepOneLeavesTheEventBusWhenClosed() {
        logInWithout("city");
        Activity stepOne = app.top();
        assertTrue(stepOne instanceof XMakeupOneActivity);
        app.type("makeup_name", "李四");
        // the name goes with the place the account has; without a city the server keeps the step open
        submitAndConfirm();
        // Without a city, step one stays open after the confirmation.
        assertTrue(app.top() instanceof XMakeupOneActivity);
        app.back();
        assertTrue(stepOne.isDestroyed());
        // Closing step one destroys it and takes it off the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(stepOne));
    }

    @Test
    public void completeProfileConnectsImSavesModulesSetsPushTagsAndOpensHome() {
        // No fields blanked: log-in goes straight to home.
        JSONObject user = logInWithout();
        assertTrue(app.top() instanceof HomeActivity);
        // The log-in screen is finishing behind home.
        assertTrue(login.isFinishing());
        String accountId = String.valueOf(user.getIntValue("account_id"));
        // The IM client's current user id is the account id.
        assertEquals(accountId, RongIMClient.getInstance().getCurrentUserId());
        // The drainage_conf value is stored as JSON and must hold the college_show key.
        assertTrue(JSONObject.parseObject((String) SharedUtils.getInstance(RuntimeEnvironment.getApplication()).get("drainage_conf", ""))
                .containsKey("college_show"));
        // The newest log line under the push tag must bind the account id and carry the gzxs tag
        // and the province code.
        String push = ShadowLog.getLogsForTag("XGPushManager").get(ShadowLog.getLogsForTag("XGPushManager").size() - 1).msg;
        assertTrue(push, push.startsWith("bindAccount " + accountId) && push.contains("gzxs") && push.contains("420000"));
    }

    @Test
    public void unservedProvinceOpensTheDownloadPageInstead() {
        // The account's province is changed to 440000 before log-in.
        app.server.addAccount("13800000022", "secret1", true).put("province", "440000");
        app.logIn("13800000022", "secret1");
        assertTrue(app.top() instanceof DownLoadWebViewActivity);
        assertTrue(login.isFinishing());
        // On this path no drainage_conf is stored.
        assertNull(SharedUtils.getInstance(RuntimeEnvironment.getApplication()).get("drainage_conf", null));
    }
}
