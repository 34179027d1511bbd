/*
 * Drives the app's major screens through Robolectric: the major library's categories, a major's
 * detail page, the search path to a major, the personality test reached from a major, and the
 * major index. Each test starts from a freshly launched app that setUp logs in, on the home
 * screen, with one account added to app.server. Assertions read two things. One is the top
 * window's text, flattened by AppDriver.text into newline-separated lines. The other is the
 * account object, where collected looks for an item type and id in its collections, so favourite
 * and follow taps are checked against the stored data as well as the screen.
 */
package com.melvozo.zwt;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.navigation.NavHostActivity;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.MajorActivity;
import com.melvozo.zwt.ui.activity.PersonalityAssessmentActivity;
import com.melvozo.zwt.ui.activity.PersonalityTestEnterActivity;
import com.melvozo.zwt.ui.activity.PersonalityTestResultActivity;
import com.melvozo.zwt.ui.activity.QueryZhuanyeNewActivity;
import com.melvozo.zwt.ui.activity.ZhuanYeIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.rong.eventbus.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 1000dp-tall screen gives the lists room to lay out the rows the text assertions look for,
 * such as both sections of the computer category.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MajorTest {
    private AppDriver app;
    /**
     * The account object returned by addAccount; the tests read its collections and integral after
     * taps, expecting the app's requests to have changed them.
     */
    private JSONObject student;

    @Before
    public void setUp() throws Exception {
        // The launch comes before the account is added and logged in. logIn's until waits for
        // HomeActivity, so every test begins from the home screen.
        app = new AppDriver(false);
        app.launchAgain();
        student = app.server.addAccount("13800000011", "secret1", true);
        app.logIn("13800000011", "secret1").until("the home screen", () -> app.top() instanceof HomeActivity);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private String screen() {
        // Text of the whole top window; a test passes it as the assertion message as well, so a
        // failure prints what was on screen.
        return AppDriver.text(app.top().getWindow().getDecorView());
    }

    /** Home's 匹配专业, then the search of the major library's right icon, then a major. */
    private void openMajor(String keyword, String major) {
        // Home's text6 opens the major library, then the header's right icon opens search; the
        // keyword is typed and the right button runs the search before the named result is tapped.
        app.click("text6").click("headbar_right_container").type("et_search", keyword).click("headbar_right_btn_container");
        app.click(major);
        assertTrue(app.top() instanceof MajorActivity);
    }

    @Test
    public void majorLibraryOpensACategoryItsExplanationAndAStandardMajorToFollow() {
        app.click("text6").click("专科");
        // Choosing 专科 lists that level's categories; the first expected one must be followed by a
        // line break, so it is matched as a whole line.
        assertTrue(screen(), screen().contains("农林牧渔大类\n"));
        app.click("本科").click("工学").click("计算机类");
        assertTrue(app.top() instanceof QueryZhuanyeNewActivity);
        String list = screen();
        // Each section is a header, its 说明 link, then name and count pairs; here the standard
        // library has two majors with 2 and 1 recruiting schools, in that order.
        assertTrue(list, list.contains("国家标准专业库\n说明\n计算机科学与技术\n在招院校数量 2\n软件工程\n在招院校数量 1"));
        assertTrue(list, list.contains("招生计划专业\n说明\n计算机科学与技术（中外合作办学）\n在招院校数量 1"));
        app.click("说明");
        // The dialog is found through its button 我知道了, and the text of that button's root view
        // covers the whole explanation.
        assertTrue(AppDriver.text(app.find("我知道了").getRootView()).contains("国家标准专业库：收录教育部"));
        app.click("我知道了");

        app.click("计算机科学与技术");
        assertTrue(app.top() instanceof NavHostActivity);
        String detail = screen();
        // The detail must start with these exact lines; the personality line offers the test
        // because this account has no result yet.
        assertTrue(detail, detail.startsWith("专业详情\n计算机科学与技术\n所属层次：本科\n专业大类：计算机类\n性格匹配程度：点我测试"));
        assertTrue(detail, detail.contains("开设院校\n江城大学\n本科一批"));
        app.click("layout_right");
        assertEquals("收藏成功", AppDriver.toast());
        // Item type 1 with id 101 appears after the first tap on layout_right and is gone after
        // the second, so the button toggles the favourite.
        assertTrue(collected(student, "1", "101"));
        app.click("layout_right");
        assertFalse(collected(student, "1", "101"));
    }

    @Test
    public void majorLookupListsRecruitingSchoolsAndCollectsTheMajor() {
        openMajor("计算机", "计算机科学与技术");
        String major = screen();
        assertTrue(major, major.contains("专业名称：计算机科学与技术\n所属层次：本科"));
        assertTrue(major, major.contains("2\n江城大学\n2027年招生60人\n东湖理工大学"));
        assertFalse(major, major.contains("京华大学"));

        app.click("headbar_right_btn_container");
        // The header text shows the action still available: 取消收藏 while collected, 收藏 after the
        // second tap.
        assertEquals("取消收藏", AppDriver.text(app.find("headbar_right_text")).trim());
        assertTrue(collected(student, "1", "101"));
        app.click("headbar_right_btn_container");
        assertEquals("收藏", AppDriver.text(app.find("headbar_right_text")).trim());
        assertFalse(collected(student, "1", "101"));

        app.click("东湖理工大学");
        assertTrue(app.top() instanceof NavHostActivity);
        // A school row opens the navigation host with schoolId 102 in its PARAMS bundle.
        assertEquals("102", app.top().getIntent().getBundleExtra(NavHostActivity.PARAMS).get("schoolId").toString());
    }

    @Test
    public void personalityTestGivesTheTypeMatchesMajorsAndPaysPointsOnce() {
        openMajor("软件", "软件工程");
        app.click("tv_is_match");
        assertTrue(app.top() instanceof PersonalityTestEnterActivity);
        app.click("start_personality_test");
        assertTrue(app.top() instanceof PersonalityAssessmentActivity);
        // the answers take one tap a second: a person reads the next question
        app.settle(1000).click("tv_answer_b").settle(1000).click("tv_next_question");
        // After answer b and next, the counter reads 1; each of the 28 taps on answer a that
        // follow moves on by itself, and the last one ends on the result screen.
        assertEquals("1", AppDriver.text(app.find("cur_question")).trim());
        for (int i = 0; i < 28; i++) app.settle(1000).click("tv_answer_a");

        assertTrue(app.top() instanceof PersonalityTestResultActivity);
        // The points dialog shows over the result before iknow closes it.
        assertTrue(AppDriver.text(app.find("iknow").getRootView()).contains("您已获得20积分"));
        app.click("iknow");
        assertTrue(screen(), screen().contains("您是ENTP型人格\nE\n外向\nN\n直觉\nT\n思考\nP\n知觉"));
        // The first result earns 20 points; the check after the second viewing expects the same
        // 20, so points are paid once.
        assertEquals(20, student.getIntValue("integral"));
        app.click("headbar_left_btn_container");
        assertTrue(app.top() instanceof MajorActivity);
        // Back on the major, tv_is_match shows the match computed from the new result instead of
        // the test offer.
        assertEquals("非常合适", AppDriver.text(app.find("tv_is_match")).trim());

        // the result again, from the major: no points the second time
        app.click("tv_is_match");
        assertTrue(screen(), screen().contains("您是ENTP型人格"));
        assertEquals(20, student.getIntValue("integral"));
        // 重新测试 asks for confirmation; right_btn confirms and returns to the test's entry screen.
        app.click("重新测试").click("right_btn");
        assertTrue(app.top() instanceof PersonalityTestEnterActivity);
    }

    @Test
    public void majorIndexListsSchoolsAndFollowsOne() {
        Intent extra = new Intent().putExtra("id", 102);
        // The index is started directly with id 102 in the extras, and settle(0) lets its load
        // finish before the screen is read.
        ZhuanYeIndexActivity.start(app.top(), extra);
        app.settle(0);
        String index = screen();
        assertTrue(index, index.contains("专业名称：软件工程"));
        assertTrue(index, index.contains("1\n江城大学\n2027年招生45人\n湖北省"));
        app.click("btn_school_gz");
        assertEquals("已关注", AppDriver.text(app.find("btn_school_gz")).trim());
        // Following the school stores item type 3 with school id 101.
        assertTrue(collected(student, "3", "101"));
    }

    @Test
    public void aMajorWhoseDetailsDidNotLoadTakesNoFavouriteTap() {
        // The same search path as openMajor, stopping before the tap on the major.
        app.click("text6").click("headbar_right_container").type("et_search", "计算机").click("headbar_right_btn_container");
        // the major's details do not come: the server can't be reached while it opens
        System.setProperty("zwt.base.url", "http://127.0.0.1:1");
        app.click("计算机科学与技术");
        // The base URL is put back straight after the tap, so only the detail load made while
        // opening fails and later requests reach the server.
        System.setProperty("zwt.base.url", app.server.baseUrl());
        assertTrue(app.top() instanceof MajorActivity);
        // With no details loaded, the favourite tap must leave the major screen on top.
        app.click("headbar_right_btn_container");
        assertTrue(app.top() instanceof MajorActivity);
    }

    @Test
    public void majorIndexOpensWithNoUserAndLeavesTheEventBusWhenClosed() {
        // Logging out from the Mine tab leaves no user before the index is opened.
        app.click("我的").click("ly_exit");
        ZhuanYeIndexActivity.start(app.top(), new Intent().putExtra("id", 102));
        app.settle(0);
        Activity index = app.top();
        assertTrue(screen(), screen().contains("专业名称：软件工程"));
        assertTrue(screen(), screen().contains("1\n江城大学\n2027年招生45人"));
        app.click("headbar_left_btn_container");
        // Closing the index must take it off the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(index));
    }

    @Test
    public void majorsOfNoCategoryListTheMajorsOfAll() {
        // Started with no extras, so no category is chosen; the standard library section must
        // still appear.
        app.top().startActivity(new Intent(app.top(), QueryZhuanyeNewActivity.class));
        app.settle(0);
        assertTrue(app.top() instanceof QueryZhuanyeNewActivity);
        assertTrue(screen(), screen().contains("国家标准专业库\n说明\n"));
    }

    private static boolean collected(JSONObject student, String type, String id) {
        // A linear scan of the account's collections; both fields are read with getString, so ids
        // compare as strings. An empty list gives false.
        for (Object o : student.getJSONArray("collections")) {
            if (type.equals(((JSONObject) o).getString("item_type")) && id.equals(((JSONObject) o).getString("item_id"))) return true;
        }
        return false;
    }
}
