/*
 * Robolectric tests that drive the home screen through an AppDriver, which each test rebuilds in
 * setUp with a test server holding one account and closes in tearDown. Each test logs in, finds
 * views by id or by shown text, clicks, goes back and waits on conditions. It then checks the
 * activity on top, screen titles, list contents, and the URL and headers last loaded by the top
 * screen's WebView. Pushes are simulated by posting PushMessage objects on the rong EventBus and
 * settling the driver.
 */
package com.melvozo.zwt;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.navigation.NavHostActivity;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.ChatActivity;
import com.melvozo.zwt.ui.activity.FragmentProxyActivity;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.activity.QueryZhuanYeOtherActivity;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.ChatAttr;
import com.melvozo.zwt.ui.entity.PushMessage;
import com.welritro.view.image.RoundedImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Rebuilt for every test, so no screen or login state carries over between tests.
     */
    private AppDriver app;
    /**
     * The server's record of the logged-in student; the first test edits its city and expects the
     * next reload to follow it, so the server answers from this object.
     */
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        // The account is added before the launch so it exists when the app first starts.
        account = app.server.addAccount("13800000001", "secret1", true);
        app.launchAgain();
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void logIn() {
        // Every test starts from the home screen; the wait fails the test if login never reaches
        // HomeActivity.
        app.logIn("13800000001", "secret1").until("the home screen", () -> app.top() instanceof HomeActivity);
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        return ((TextView) app.find(id)).getText().toString();
    }

    private int rows() {
        // Counts adapter items rather than laid-out children, so rows scrolled off screen still
        // count.
        return ((RecyclerView) app.find("recyclerView")).getAdapter().getItemCount();
    }

    private WebView web() {
        return (WebView) app.find("webView");
    }

    @Test
    public void homeShowsHeaderNewsOfTheCityAndCollegesOfTheProvinceAndRefreshes() {
        logIn();
        assertEquals("湖北高招咨询", text("text1"));
        assertEquals("湖北省", text("text2"));
        String shown = AppDriver.text(app.find("listView"));
        // The whole list text is the failure message, so a mismatch shows what was on screen.
        assertTrue(shown, shown.startsWith("志愿填报时间安排\n省招办\n"));
        // News is filtered to the student's city: the Wuhan item shows, while the Yichang and
        // Beijing items do not.
        assertTrue(shown.contains("武汉市高考体检安排") && !shown.contains("宜昌市考点安排") && !shown.contains("北京市"));
        assertEquals("江城大学\n东湖理工大学\n楚天师范学院\n云梦职业技术学院\n", AppDriver.text(app.find("gridView")));

        // the student moves to Yichang: a pull reloads the news for the new city
        account.put("city", "420500");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("refreshLayout")).autoRefresh();
        // autoRefresh reloads asynchronously, so the list is checked only after the new city's
        // item appears.
        app.until("the news of the new city", () -> AppDriver.text(app.find("listView")).contains("宜昌市考点安排"));
        shown = AppDriver.text(app.find("listView"));
        assertTrue(shown, shown.contains("宜昌市考点安排") && !shown.contains("武汉市高考体检安排"));
    }

    @Test
    public void tabsSwitchAndBackTwiceWithinTwoSecondsExits() {
        logIn();
        app.click("我的");
        assertTrue(app.find("tv_phone").isShown());
        assertFalse(app.find("listView").isShown());
        app.click("首页");
        assertTrue(app.find("listView").isShown());

        // The first back only arms the exit; the sleep pushes the next back past the two-second
        // window.
        app.back();
        // the app reads the wall clock
        try { Thread.sleep(2100); } catch (InterruptedException ignored) { }
        // Arriving after the window, this back arms the exit again instead of closing the app.
        app.back();
        assertTrue(app.top() instanceof HomeActivity);
        app.back();
        // A back within two seconds of the previous one closes the app, leaving no activity on
        // top.
        assertNull(app.top());
    }

    /** Turns the banners to the one at index (Hubei's in data order) and taps it. */
    private void openBanner(int index) {
        ViewPager flow = (ViewPager) app.find("viewflow");
        // Moves forward 0 to 2 pages to the page whose position mod 3 equals index; adding 3 keeps
        // the left operand non-negative, because Java's % keeps the sign. Example: current 7,
        // index 2: 7 % 3 = 1, (2 - 1 + 3) % 3 = 1, so it goes to 8, and 8 % 3 = 2.
        flow.setCurrentItem(flow.getCurrentItem() + (index - flow.getCurrentItem() % 3 + 3) % 3, false);
        app.settle(0);
        // Only the child whose left edge matches the scroll offset is the visible page, so only
        // that banner is tapped.
        for (int i = 0; i < flow.getChildCount(); i++) {
            if (flow.getChildAt(i).getLeft() == flow.getScrollX()) flow.getChildAt(i).performClick();
        }
        app.settle(0);
    }

    @Test
    public void bannersOpenNewsDetailInsideWebViewOrPlainWebViewByType() {
        logIn();
        openBanner(0);
        assertTrue(app.top() instanceof MosaicWebActivity);
        // The first banner opens the news detail screen titled with that news item's title.
        assertEquals("2027年高考报名须知", app.top().getTitle().toString());
        app.back();

        openBanner(1);
        assertTrue(app.top() instanceof WebViewActivity);
        assertEquals("https://www.example.org/lecture.html", shadowOf(web()).getLastLoadedUrl());
        // an inside page follows its links itself
        assertTrue(shadowOf(web()).getWebViewClient().shouldOverrideUrlLoading(web(), "https://www.example.org/next.html"));
        assertEquals("https://www.example.org/next.html", shadowOf(web()).getLastLoadedUrl());
        app.back();

        openBanner(2);
        assertEquals("https://www.example.org/policy.html", shadowOf(web()).getLastLoadedUrl());
        // a plain one hands links to the browser
        assertFalse(shadowOf(web()).getWebViewClient().shouldOverrideUrlLoading(web(), "https://www.example.org/other.html"));
        app.settle(0);
        assertEquals(Intent.ACTION_VIEW, app.outside.get(app.outside.size() - 1).getAction());
    }

    @Test
    public void newsRowOpensItsPageWithTheAuthorizationHeaderOnceTheServerKnowsIt() {
        logIn();
        app.click("武汉市高考体检安排");
        assertTrue(app.top() instanceof MosaicWebActivity);
        // The news page URL carries the news id and the logged-in student's id from the account
        // record.
        assertTrue(shadowOf(web()).getLastLoadedUrl(), shadowOf(web()).getLastLoadedUrl().endsWith("/api/admissions/newsDetail?id=2&studentId=" + account.getIntValue("id")));
        // The page is requested with a Basic Authorization header.
        assertTrue(shadowOf(web()).getLastAdditionalHttpHeaders().get("Authorization").startsWith("Basic "));
        app.back();

        // a push naming a news item the server doesn't have opens an empty page
        PushMessage push = new PushMessage();
        // Type 5 is a news push, whose content holds the news id as text; id 999 is unknown to the
        // server, so the screen opens but loads no URL.
        push.setMsg_type(5);
        push.setMsg_title("已撤回");
        push.setMsg_content("999");
        io.rong.eventbus.EventBus.getDefault().post(push);
        app.settle(0);
        assertTrue(app.top() instanceof MosaicWebActivity);
        assertNull(shadowOf(web()).getLastLoadedUrl());
    }

    @Test
    public void newsAndPushListsOpenRowsAndAPushReadOnReturnLosesItsDot() {
        logIn();
        app.click("k_text1");
        assertTrue(app.top() instanceof FragmentProxyActivity);
        assertEquals("招办快讯", app.top().getTitle().toString());
        // The news list shows the server's five items, with no dot visible.
        assertEquals(5, rows());
        assertFalse(app.find("img").isShown());
        app.back();

        app.click("消息");
        app.click("push_rl");
        assertEquals("推送通知", app.top().getTitle().toString());
        assertEquals("志愿填报提醒", text("text1"));
        assertEquals(3, rows());
        // The row is the title's parent, so the dot lookup stays within this item's row.
        View row = (View) app.find("模拟考试成绩已发布").getParent();
        assertTrue(row.findViewById(R.id.img).isShown());
        app.click("模拟考试成绩已发布");
        assertTrue(app.top() instanceof MosaicWebActivity);
        app.back();
        assertTrue(app.top() instanceof FragmentProxyActivity);
        // Opening the push and coming back hides the dot on the same row view, without reloading
        // the list.
        assertFalse(row.findViewById(R.id.img).isShown());
        // An img is still shown somewhere on the screen, so returning did not hide every dot.
        assertTrue(app.find("img").isShown());

        // the server remembers it: a new list shows it read too
        app.back();
        app.click("push_rl");
        // A list opened fresh shows the item as read, so the read state came back from the server.
        assertFalse(((View) app.find("模拟考试成绩已发布").getParent()).findViewById(R.id.img).isShown());
    }

    private View dayiCard() {
        View card = app.find("image2");
        // Cards repeat their ids, so image1 is looked up inside image2's parent to reach the right
        // card.
        return ((View) card.getParent()).findViewById(R.id.image1);
    }

    @Test
    public void teachersOfTheStudentsCityOpenAChatWithTheirGroup() {
        logIn();
        View card = dayiCard();
        assertTrue(card instanceof RoundedImageView);
        card.performClick();
        app.settle(0);
        assertEquals("招办答疑", app.top().getTitle().toString());
        assertEquals(3, rows());
        app.click("华中科技大学招生组");
        assertTrue(app.top() instanceof ChatActivity);
        // The chat screen receives the group's title and target id in a ChatAttr parcelable extra.
        ChatAttr attr = app.top().getIntent().getParcelableExtra("ChatAttr");
        assertEquals("华中科技大学招生组", attr.getTitle());
        assertEquals("60002", attr.getTargetId());
    }

    @Test
    public void entriesOpenCollegesMajorsAndAPlaceholder() {
        logIn();
        app.click("text5");
        assertTrue(app.top() instanceof NavHostActivity);
        app.back();
        app.click("d_text1");
        assertTrue(app.top() instanceof NavHostActivity);
        app.back();
        app.click("楚天师范学院");
        assertTrue(app.top() instanceof NavHostActivity);
        app.back();
        app.click("text6");
        assertTrue(app.top() instanceof QueryZhuanYeOtherActivity);
        app.back();
        app.click("image2");
        // image2 opens no screen; it shows a dialog saying the feature is under development.
        assertTrue(AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("新功能正在开发"));
    }

    @Test
    public void systemNoticesListNewestFirstAndOpenTheirPage() {
        logIn();
        app.click("消息");
        app.click("system_rl");
        assertEquals("系统通知", app.top().getTitle().toString());
        // The first row's title is the newest notice.
        assertEquals("新版本功能介绍", text("text1"));
        app.click("系统维护通知");
        assertTrue(app.top() instanceof WebViewActivity);
        assertEquals("系统维护通知", app.top().getTitle().toString());
        assertTrue(shadowOf(web()).getLastLoadedUrl().endsWith("/api/view/notic/detail?id=201"));
        assertTrue(shadowOf(web()).getLastAdditionalHttpHeaders().containsKey("Authorization"));
        // the page and its authorization go over https
        assertTrue(shadowOf(web()).getLastLoadedUrl().startsWith("https://"));
    }

    @Test
    public void aPushOfANoticeOrANewsItemOpensItsPage() {
        logIn();
        PushMessage push = new PushMessage();
        // Type 3 is a notice push; its content 201 becomes the id in the notice detail URL.
        push.setMsg_type(3);
        push.setMsg_title("系统维护通知");
        push.setMsg_content("201");
        io.rong.eventbus.EventBus.getDefault().post(push);
        app.settle(0);
        assertTrue(app.top() instanceof WebViewActivity);
        assertTrue(shadowOf(web()).getLastLoadedUrl().endsWith("/api/view/notic/detail?id=201"));
        app.back();

        push.setMsg_type(5);
        push.setMsg_title("志愿填报提醒");
        push.setMsg_content("103");
        io.rong.eventbus.EventBus.getDefault().post(push);
        app.settle(0);
        assertTrue(app.top() instanceof MosaicWebActivity);
        assertEquals("志愿填报提醒", app.top().getTitle().toString());
        // A news push opens the news screen titled with the push title, loading the id from the
        // push content.
        assertTrue(shadowOf(web()).getLastLoadedUrl().contains("newsDetail?id=103&"));
        app.back();

        // other kinds open nothing
        push.setMsg_type(1);
        io.rong.eventbus.EventBus.getDefault().post(push);
        app.settle(0);
        assertTrue(app.top() instanceof HomeActivity);
    }
}
