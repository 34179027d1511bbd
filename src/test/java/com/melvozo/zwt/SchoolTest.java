/*
 * Tests the school screens on a 360 by 1000dp screen. These are the search screen with its hot
 * list, suggestions and history; the school detail with follow, share, registration and teacher
 * chat; and its three tab pages for intro, recruitment and admission rules. Also covered are the
 * video and photo screens, a teacher's common questions, and the school library's filters. setUp
 * logs one account in on a fresh launch, so every test starts on the home screen. The helpers at
 * the end act as a person would. later waits 1.2 s between header taps, page waits for the pager's
 * fragment for a tab, and tap, tapRow and pick find views by their text in pages and popups.
 * collected checks the account's collections.
 */
package com.melvozo.zwt;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.navigation.NavHostActivity;
import com.melvozo.student.common.utils.SharedUtils;
import com.melvozo.zwt.server.ChatPaths;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.ChatActivity;
import com.melvozo.zwt.ui.activity.ChatPrivateActivity;
import com.melvozo.zwt.ui.activity.CommonProblemActivity;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.activity.PhotoShowActivity;
import com.melvozo.zwt.ui.activity.SearchActivity;
import com.melvozo.zwt.ui.activity.VideoPlayActivity;
import com.melvozo.zwt.ui.entity.ChatAttr;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Schools: search, school detail and its tabs, videos and photos, the school library. A tall screen shows whole lists. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class SchoolTest {
    private AppDriver app;
    /**
     * The account the server holds; tests read its collections, registrations and id_card after
     * taps.
     */
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        app.launchAgain();
        me = app.server.addAccount("13800000001", "secret1", true);
        // logIn's until waits for HomeActivity, so the recommended schools are there to tap.
        app.logIn("13800000001", "secret1").until("the home screen", () -> app.top() instanceof HomeActivity);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void searchShowsHotSchoolsSuggestsNamesAndOpensTheFoundSchool() {
        openSearch();
        String hot = AppDriver.text(app.find("search_listview"));
        // the student's own province comes first, then the most searched
        assertTrue(hot, hot.indexOf("江城大学") < hot.indexOf("云梦职业技术学院") && hot.indexOf("云梦职业技术学院") < hot.indexOf("京华大学"));
        // Each hot row is the name, the 单招 tag if the school has it, then the batch.
        assertTrue(hot, hot.startsWith("江城大学\n单招\n本科一批\n"));

        app.click("et_search").type("et_search", "理工");
        // The first suggestion for the query is the only school whose name contains it.
        assertEquals("东湖理工大学", AppDriver.text(app.find("search_school_listview")).split("\n")[0]);
        later();
        app.click("东湖理工大学");
        // The found-school hint counts one record.
        assertEquals("共1条记录", AppDriver.text(app.find("search_hot_college_hint")).trim());
        // Tapping the batch in the result row opens the school detail.
        app.click("本科一批");
        assertTrue(app.top() instanceof NavHostActivity);
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).contains("湖北省武汉市东湖高新区光谷大道9号"));
        // Opening a found school raises the stored school_lib_clicks count from 0 to 1.
        assertEquals(1, SharedUtils.get().get("school_lib_clicks", 0));
    }

    @Test
    public void searchKeepsFiveNewestNamesAndRefusesAnEmptyKeyword() {
        openSearch();
        // Searching an empty box is refused with a toast.
        app.click("headbar_right_btn_container");
        assertEquals("输入不能为空", AppDriver.toast());
        app.click("et_search");
        // Six searches with 江 twice keep five names, newest first: the second 江 goes back to the
        // top, so the list is 江, 京, 云, 楚, 东湖.
        for (String name : new String[]{"江", "东湖", "楚", "云", "京", "江"}) app.type("et_search", name).click("headbar_right_btn_container");
        // Clearing the box and tapping it shows the history.
        app.type("et_search", "").click("et_search");
        assertEquals("江\n京\n云\n楚\n东湖\n", AppDriver.text(app.find("history_listview")));
        app.click("llClear");
        assertEquals(View.GONE, app.find("search_history_layout").getVisibility());
        app.click("et_search");
        // Once cleared, the history stays hidden on the next tap.
        assertEquals(View.GONE, app.find("search_history_layout").getVisibility());

        // a name typed a letter at a time is kept once, when it is searched
        app.type("et_search", "东").type("et_search", "东湖").click("headbar_right_btn_container");
        app.type("et_search", "").click("et_search");
        // Only the searched name is kept, not the letter typed first.
        assertEquals("东湖\n", AppDriver.text(app.find("history_listview")));
    }

    @Test
    @Config(qualifiers = "w360dp-h480dp")
    public void searchTagsOnlyTheSchoolsThatTakeSingleAdmissions() {
        openSearch();
        // the hot list scrolled to its end shows the last schools in the rows of the first ones
        ListView hot = (ListView) app.find("search_listview");
        // Scrolls far past the end, then waits for the last row to be bound.
        hot.scrollListBy(2000);
        app.until("the last hot school", () -> AppDriver.text(hot).contains("南粤财经学院"));
        // The last two schools show without the 单招 tag.
        assertTrue(AppDriver.text(hot), AppDriver.text(hot).endsWith("京华大学\n本科一批\n南粤财经学院\n本科二批\n"));
        app.click("et_search").type("et_search", "大学").click("headbar_right_btn_container");
        app.type("et_search", "师范").click("headbar_right_btn_container");
        // The second search replaces the first one's results, ending with the 已经到底了 marker.
        assertEquals("楚天师范学院\n本科二批\n已经到底了\n", AppDriver.text(app.find("search_result_school_listview")));
    }

    @Test
    public void searchOpensWithNoUserLoggedIn() {
        // Logs out, so search is opened with no user.
        app.click("我的").click("ly_exit");
        app.top().startActivity(new Intent(app.top(), SearchActivity.class));
        app.settle(0);
        assertTrue(app.top() instanceof SearchActivity);
    }

    @Test
    public void schoolDetailFollowsSharesRegistersAndOpensATeacherChat() {
        openSchool("江城大学");
        later();
        String teachers = AppDriver.text(app.find("gridView"));
        // The header grid shows some teachers; 赵老师 is missing here but appears in the full list
        // behind layout1.
        assertTrue(teachers, teachers.contains("陈老师") && !teachers.contains("赵老师"));

        app.click("image1");
        assertEquals("关注成功", AppDriver.toast());
        // Following stores item type 3 with school id 101; the second tap removes it.
        assertTrue(collected(me, "3", "101"));
        later();
        app.click("image1");
        assertEquals("已取消关注", AppDriver.toast());
        assertFalse(collected(me, "3", "101"));
        later();
        app.click("image2");
        assertEquals("分享成功", AppDriver.toast());

        later();
        app.click("layout2");
        // Tapping layout2 records the registration for school 101 before the ID number is asked
        // for.
        assertTrue(me.getJSONArray("registrations").contains("101"));
        app.type("edit1", "42010219990101123X");
        later();
        app.click("text1");
        // text1 submits the ID number, which is saved on the account.
        assertEquals("42010219990101123X", me.getString("id_card"));
        assertEquals("预约成功", AppDriver.toast());
        assertEquals("已报名", AppDriver.text(app.find("baoming")).trim());
        later();
        app.click("layout2");
        // A second registration is refused.
        assertEquals("不能重复报名", AppDriver.toast());

        later();
        app.click("layout1");
        // layout1 opens the full teacher list, and its 咨询 opens a private chat.
        assertTrue(AppDriver.text(app.find("listView")).contains("赵老师"));
        app.click("咨询");
        assertTrue(app.top() instanceof ChatPrivateActivity);
        // The chat header shows back, the teacher's name, then the school.
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).startsWith("返回\n王老师\n江城大学\n"));

        // the server keeps the registration: the school opens registered
        app.back().back();
        openSchool("江城大学");
        // The registration is read back when the school opens again.
        assertEquals("已报名", AppDriver.text(app.find("baoming")).trim());
        // turning the screen makes the page again: its three teachers show once
        app.top().recreate();
        app.settle(0);
        // After recreate the grid counts 3 rows, not 6.
        assertEquals(3, ((AdapterView<?>) app.find("gridView")).getCount());
    }

    @Test
    public void introShowsFourOfTheSchoolsVideosAndPhotosAndOpensThem() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // An accelerometer is added so the video screen can register an orientation listener,
        // which the end of the test expects to be gone.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openSchool("江城大学");
        AdapterView<?> grid = (AdapterView<?>) byId(page(0), "gridView");
        // The intro grid shows 4 items.
        assertEquals(4, grid.getCount());
        // tag_text2 is visible on the intro page.
        assertEquals(View.VISIBLE, byId(page(0), "tag_text2").getVisibility());
        assertTrue(AppDriver.text(page(0)).contains("江城大学是一所综合性大学"));

        // the grid holds [video, photo, photo, video]: the second photo is photo 2 of 2
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        app.settle(0);
        assertTrue(app.top() instanceof PhotoShowActivity);
        assertEquals("2/2", AppDriver.text(app.find("size_hint")).trim());
        app.back();
        // Item 3 is the second video.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        app.settle(0);
        // This is the common package's VideoPlayActivity, not the one imported at the top, which
        // the video list opens.
        assertTrue(app.top() instanceof com.melvozo.student.common.video.VideoPlayActivity);
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).contains("新生开学典礼"));

        // played, then closed: the video screen lets its player and the orientation sensor go
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildAt(0);
        // iv_play starts the player.
        app.click("iv_play");
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        app.back();
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        // Back must reset the player and leave no sensor listener.
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void videoScreenListsEveryVideoAndPhotoAndPlaysOrShowsThem() {
        openSchool("江城大学");
        app.click("更多");
        String list = AppDriver.text(app.top().getWindow().getDecorView());
        // The video screen lists all items in order; a video shows its play count before its
        // title, a photo only its title.
        assertTrue(list, list.startsWith("校园风采\n1280次播放\n江城大学宣传片\n樱花大道\n图书馆\n860次播放\n新生开学典礼\n"));
        // The list holds 5 items: the two videos and three photos.
        assertEquals(5, ((android.support.v7.widget.RecyclerView) app.find("recyclerView")).getAdapter().getItemCount());

        tapRow("江城大学宣传片");
        assertTrue(app.top() instanceof VideoPlayActivity);
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).contains("江城大学宣传片"));
        app.back();
        tapRow("图书馆");
        assertTrue(app.top() instanceof PhotoShowActivity);
        // 图书馆 is photo 2 of the 3 photos; one swipe shows the third.
        assertEquals("2/3", AppDriver.text(app.find("size_hint")).trim());
        app.swipe("viewpager");
        assertEquals("3/3", AppDriver.text(app.find("size_hint")).trim());
    }

    @Test
    public void aVideoScreenLeftReleasesItsPlayerAndTheOrientationSensor() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        openSchool("江城大学");
        app.click("更多");
        tapRow("江城大学宣传片");
        // The player is found by its gsy id before it is played.
        StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) app.find("gsy");
        app.click("iv_play");
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // While playing, the screen holds a sensor listener.
        assertFalse(shadowOf(sensors).getListeners().isEmpty());
        app.back();
        // Back leaves the video screen and must reset the player and release the sensor.
        assertFalse(app.top() instanceof VideoPlayActivity);
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void recruitTabSwitchesScoreLinesAndMajorsByBatchAndOpensAMajor() {
        openSchool("江城大学");
        View tab = page(1);
        String text = AppDriver.text(tab);
        // The score table for the batch: header row, then year, average, highest, lowest and batch
        // line, newest year first.
        assertTrue(text, text.contains("本科一批\n年份\n平均分\n最高分\n最低分\n批次线\n2026\n641\n668\n630\n512\n2025\n"));
        // The majors list starts collapsed: one major shows with its count 60, another only after
        // 展开全部.
        assertTrue(text, text.contains("60\n计算机科学与技术\n") && !text.contains("数学与应用数学"));
        tap(tab, "展开全部");
        text = AppDriver.text(tab);
        // Expanded, the list shows the hidden major and a 收起 link.
        assertTrue(text, text.contains("数学与应用数学\n") && text.contains("收起"));

        // The batch name opens the drop-down, and pick chooses a new batch.
        tap(tab, "本科一批");
        pick("专科批");
        text = AppDriver.text(tab);
        // a batch with majors and no score lines shows none of the batch before
        assertTrue(text, text.contains("专科批\n年份\n") && !text.contains("641") && text.contains("20\n学前教育\n"));

        // The header now shows 专科批, which opens the drop-down again.
        tap(tab, "专科批");
        pick("本科二批");
        text = AppDriver.text(tab);
        // The 本科二批 table must not keep the first batch's scores.
        assertTrue(text, text.contains("本科二批\n年份\n平均分\n最高分\n最低分\n批次线\n2026\n560\n") && !text.contains("641"));
        assertTrue(text, text.contains("30\n护理学\n") && !text.contains("计算机科学与技术"));

        app.click("护理学");
        String major = AppDriver.text(app.top().getWindow().getDecorView());
        // The major page begins with the major, the school, level, category and planned intake.
        assertTrue(major, major.startsWith("招生专业详情\n护理学\n江城大学\n所属层次：本科\n专业大类：护理学类\n招生人数：30\n"));
    }

    @Test
    public void recruitMajorShowsScoresCollectsAndReloadsWithASimilarMajor() {
        openSchool("江城大学");
        app.click("计算机科学与技术");
        String major = AppDriver.text(app.top().getWindow().getDecorView());
        // With no personality result the test offer shows, and scores are listed per year.
        assertTrue(major, major.contains("性格匹配程度：点我测试\n") && major.contains("2026年\n650\n668\n641\n2025年\n645\n"));
        // Similar majors are listed in this order, each with its school and an arrow.
        assertTrue(major, major.contains("相似专业\n软件工程（江城大学）\n›\n网络空间安全（江城大学）\n›\n计算机科学与技术（东湖理工大学）\n"));

        app.click("layout_right");
        // Collecting a recruit major stores item type 4 with id 5001.
        assertTrue(collected(me, "4", "5001"));
        // A similar major reloads the page with that major and school.
        tapRow("计算机科学与技术（东湖理工大学）");
        major = AppDriver.text(app.top().getWindow().getDecorView());
        assertTrue(major, major.startsWith("招生专业详情\n计算机科学与技术\n东湖理工大学\n") && major.contains("招生人数：80"));
        // a second similar major shows its own scores too
        tapRow("软件工程（江城大学）");
        major = AppDriver.text(app.top().getWindow().getDecorView());
        // The second major has 2026 scores only.
        assertTrue(major, major.contains("软件工程\n江城大学\n") && major.contains("2026年\n646\n660\n638\n") && !major.contains("2025年"));
    }

    @Test
    public void conductTabListsTheSchoolsAdmissionRulesAndOpensOne() throws Exception {
        openSchool("江城大学");
        // Two swipes reach the third tab.
        app.swipe("viewPager").swipe("viewPager");
        // The rules page lists the articles newest first, then the end marker.
        assertEquals("江城大学2027年本科招生章程\n2027-05-20\n江城大学2026年本科招生章程\n2026-05-18\n已经到底了\n", AppDriver.text(page(2)));
        app.click("江城大学2026年本科招生章程");
        assertTrue(app.top() instanceof MosaicWebActivity);
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).contains("江城大学2026年本科招生章程"));
        // the server knows the article: the web view loads its page, which holds the article's text
        WebView web = (WebView) app.find("webView");
        // The web view loads the article's detail path with id 9102.
        assertTrue(String.valueOf(shadowOf(web).getLastLoadedUrl()), String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("/api/admissions/newsDetail?id=9102&"));
        // The page is fetched with the same URL and headers the web view used.
        String page = new String(AppDriver.fetch(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastAdditionalHttpHeaders()), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("学校实行平行志愿投档"));
    }

    @Test
    public void aTeachersChatIsNamedCopiedWithTheSchoolAndOpensAgainFromTheMessagesTab() {
        openSchool("江城大学");
        app.click("咨询");
        assertTrue(app.top() instanceof ChatPrivateActivity);
        app.until("the teacher's greeting", () -> AppDriver.text(app.top().getWindow().getDecorView()).contains("你好！"));
        String chat = AppDriver.text(app.top().getWindow().getDecorView());
        assertTrue(chat, chat.contains("王老师\n你好！有什么可以帮助你的吗？"));
        app.type("rc_edit_text", "请问有几个校区").click("发送");
        // The chat record for the server lists sent messages; the first went to teacher 70101 with
        // school 101.
        JSONObject copy = ChatPaths.of(app.server).getJSONArray("sent").getJSONObject(0);
        assertEquals("70101", copy.getString("targetId"));
        assertEquals("101", copy.getString("targetSchoolId"));

        app.back().back();
        app.click("消息");
        String rows = AppDriver.text(app.find("recyclerView"));
        // The first and last places where the teacher's row text occurs must match, so the teacher
        // has one row, holding the sent text.
        assertEquals(rows, rows.indexOf("王老师\n刚刚\n请问有几个校区\n"), rows.lastIndexOf("王老师\n刚刚\n"));
        app.click("王老师");
        assertTrue(app.top() instanceof ChatActivity);
        // The row opens ChatActivity titled with the teacher's name.
        assertEquals("王老师", ((ChatAttr) app.top().getIntent().getParcelableExtra("ChatAttr")).getTitle());
    }

    @Test
    public void aTeachersCommonQuestionsListFindAndAnswer() {
        openSchool("江城大学");
        app.click("咨询").click("常见问题");
        assertTrue(app.top() instanceof CommonProblemActivity);
        String list = AppDriver.text(app.find("list_view"));
        // The school's questions are listed in order; none of them mention 单招.
        assertTrue(list, list.startsWith("江城大学有哪些校区？\n录取时专业志愿怎么安排？\n新生宿舍是几人间？\n入学后可以转专业吗？\n"));
        assertFalse(list, list.contains("单招"));

        app.type("edit_search", "专业");
        // Typing filters the questions into a popup; the end marker is removed before the two
        // matches are compared.
        assertEquals("录取时专业志愿怎么安排？\n入学后可以转专业吗？\n", AppDriver.text(popup().getContentView()).replace("已经到底了\n", ""));
        pick("入学后可以转专业吗？");
        String answer = AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The answer dialog shows the question, a blank line, then 暂无回答.
        assertTrue(answer, answer.contains("入学后可以转专业吗？\n\n暂无回答"));
    }

    @Test
    public void libraryFiltersByConditionThenByPopups() {
        app.click("匹配大学");
        app.click("双一流").click("理工").click("submit");
        // Both conditions together leave a single school.
        assertEquals("东湖理工大学\n单招\n本科一批\n", rows());

        app.back();
        // Back keeps the chosen conditions, so tapping them again clears them and all schools are
        // listed.
        app.click("双一流").click("理工").click("submit");
        String all = rows();
        assertTrue(all, all.startsWith("江城大学") && all.indexOf("云梦职业技术学院") < all.indexOf("京华大学") && all.contains("南粤财经学院"));
        app.click("check_box2");
        // The popup's submit is pressed directly, since it sits in the popup and not in the
        // activity's views.
        pick("全部专科院校");
        ((View) popup().getContentView().findViewById(R.id.submit)).performClick();
        app.settle(0);
        // Only the vocational school remains.
        assertEquals("云梦职业技术学院\n单招\n专科批\n", rows());
        app.click("check_box2");
        pick("全部本科院校");
        ((View) popup().getContentView().findViewById(R.id.submit)).performClick();
        app.settle(0);
        app.click("check_box4");
        pick("招办入驻院校");
        // Schools with an admissions office, among the undergraduate ones chosen before.
        assertEquals("江城大学\n单招\n本科一批\n东湖理工大学\n单招\n本科一批\n", rows());

        // a province with no school shows the empty page; the whole country lists the schools again, without it
        app.click("check_box1");
        pick("天津市");
        ((View) popup().getContentView().findViewById(R.id.submit)).performClick();
        app.settle(0);
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).contains("暂无数据"));
        app.click("check_box1");
        pick("全国");
        ((View) popup().getContentView().findViewById(R.id.submit)).performClick();
        app.settle(0);
        String shown = AppDriver.text(app.top().getWindow().getDecorView());
        // The whole country lists schools again and drops the empty page.
        assertTrue(shown, shown.contains("江城大学") && !shown.contains("暂无数据"));
    }

    @Test
    @Config(qualifiers = "w360dp-h360dp")
    public void libraryConditionsClearTheRowTheyNameWhateverRowsAreScrolledOff() {
        app.click("匹配大学").click("双一流");
        android.support.v7.widget.RecyclerView rows = (android.support.v7.widget.RecyclerView) app.find("recyclerView");
        // the address row scrolls off: 专科 clears the features
        rows.scrollBy(0, rows.getChildAt(1).getTop());
        app.settle(0);
        // The first visible row is now position 1.
        assertEquals(1, rows.getChildAdapterPosition(rows.getChildAt(0)));
        app.click("专科");
        // 专科 cleared the 双一流 feature although its row is off screen.
        assertFalse(checked("双一流"));
        // the attribute row scrolls off too: a feature leaves the school types as they were
        app.click("理工");
        rows.scrollBy(0, rows.getChildAt(1).getTop());
        app.settle(0);
        // The first visible row is now position 2.
        assertEquals(2, rows.getChildAdapterPosition(rows.getChildAt(0)));
        app.click("双一流");
        // A feature tap leaves the school type 理工 checked.
        assertTrue(checked("双一流") && checked("理工"));
    }

    // ------------------------------------------------------------------ what a person does on these screens

    private void openSearch() {
        app.click("匹配大学");
        // A pause before tapping text1, which opens the search.
        later();
        app.click("text1");
        assertTrue(app.top() instanceof SearchActivity);
    }

    /** Opens a recommended school from the home page. */
    private void openSchool(String name) {
        app.click(name);
        assertTrue(app.top() instanceof NavHostActivity);
        // The detail page's text starts with its title and the school's name.
        assertTrue(AppDriver.text(app.top().getWindow().getDecorView()).startsWith("院校详情\n" + name + "\n"));
    }

    /** The header's follow, share, consult and register buttons take one tap in 1.2 s: a person pauses between them. */
    private static void later() {
        // An interrupt ends the wait early and is ignored.
        try { Thread.sleep(1200); } catch (InterruptedException ignored) { }
    }

    /** A page of the school's tab pager, once the pager has made it. */
    private View page(int i) {
        // the pager makes its pages on a layout pass, and the school's data (cached, then from the server) may come and
        // set a new adapter more than once: the page is the fragment the pager added under its tag for position i
        String tag = "android:switcher:" + app.find("viewPager").getId() + ":" + i;
        // Waits until the fragment for the tab is found, then looks it up again, since the adapter
        // may have been replaced while waiting.
        app.until("page " + i + " of the school's tabs", () -> page(((FragmentActivity) app.top()).getSupportFragmentManager(), tag) != null);
        return page(((FragmentActivity) app.top()).getSupportFragmentManager(), tag);
    }

    private static View page(FragmentManager fragments, String tag) {
        for (Fragment f : fragments.getFragments()) {
            // A depth-first search: a fragment with the tag gives its view, and otherwise an added
            // fragment's child fragments are searched; a fragment not added is skipped.
            View v = tag.equals(f.getTag()) ? f.getView() : f.isAdded() ? page(f.getChildFragmentManager(), tag) : null;
            if (v != null) return v;
        }
        return null;
    }

    private View byId(View root, String name) {
        // Resolves the id by name in the app's package, then looks it up under the given root.
        return root.findViewById(root.getResources().getIdentifier(name, "id", root.getContext().getPackageName()));
    }

    private void tap(View root, String text) {
        find(root, text).performClick();
        // settle(0) lets the page update before its text is read again.
        app.settle(0);
    }

    /** Taps the row that shows the text (rows of a RecyclerView take the tap on their whole view). */
    private void tapRow(String text) {
        View v = app.find(text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        app.settle(0);
    }

    private static PopupWindow popup() {
        // The newest popup window Robolectric has seen in the app.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Picks an entry of the open drop-down. */
    private void pick(String text) {
        View v = find(popup().getContentView(), text);
        while (!v.isClickable() && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable()) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // A list row takes the tap through performItemClick at its position, with id 0.
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else {
            v.performClick();
        }
        app.settle(0);
    }

    private static View find(View v, String text) {
        // Depth-first; the text must match whole, and contentEquals compares any CharSequence,
        // spans included.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private boolean checked(String text) {
        // Checked state of the CheckedTextView that app.find returns for the given text.
        return ((CheckedTextView) app.find(text)).isChecked();
    }

    /** The school library's rows. */
    private String rows() {
        return AppDriver.text(app.find("recyclerView"));
    }

    private static boolean collected(JSONObject student, String type, String id) {
        // A linear scan comparing item_type and item_id as strings; an empty list gives false.
        for (Object o : student.getJSONArray("collections")) {
            if (type.equals(((JSONObject) o).getString("item_type")) && id.equals(((JSONObject) o).getString("item_id"))) return true;
        }
        return false;
    }
}
