/*
 * Robolectric tests that call view models, repositories and helpers directly, after the app has
 * been launched and logged in through AppDriver against its test server. Results are read by
 * awaiting LiveData until it holds a value, so a test sets a LiveData back to null before
 * repeating a call; otherwise the next await returns the old answer. The account JSON `me` is the
 * server's record, edited to set up data and read afterward to check what a call changed. Some
 * tests work on Room, UserCache, system properties, AlarmManager or the shared executor with no
 * screen at all.
 */
package com.melvozo.zwt;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.student.common.http.HttpUtils;
import com.melvozo.student.common.module.AbroadRepository;
import com.melvozo.student.common.module.ExpertRepository;
import com.melvozo.student.common.module.SocialRepository;
import com.melvozo.student.common.module.SysGoodsRepository;
import com.melvozo.student.common.module.api.FillWishApi;
import com.melvozo.student.common.module.bean.AbroadNews;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.Area;
import com.melvozo.student.common.module.bean.HotClub;
import com.melvozo.student.common.module.bean.InvitationIntegral;
import com.melvozo.student.common.module.bean.NewGaokaoSubject;
import com.melvozo.student.common.module.bean.OrderInfo;
import com.melvozo.student.common.module.bean.OrgProduct;
import com.melvozo.student.common.module.bean.QuestionItem;
import com.melvozo.student.common.module.bean.SelectSchool;
import com.melvozo.student.common.module.bean.SignedInfo;
import com.melvozo.student.common.module.bean.SignedResult;
import com.melvozo.student.common.module.bean.StudScore;
import com.melvozo.student.common.module.bean.SysAd;
import com.melvozo.student.common.module.dao.RoomUtils;
import com.melvozo.student.common.utils.OtherHelper;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.student.common.view.SlideButton;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.develop.control.MakeupControl;
import com.melvozo.zwt.develop.control.MineControl;
import com.melvozo.zwt.develop.control.NewGaoKaoControl;
import com.melvozo.zwt.develop.control.ProductControl;
import com.melvozo.zwt.develop.control.SchoolInsightControl;
import com.melvozo.zwt.develop.control.UserStudentControl;
import com.melvozo.zwt.develop.helper.HttpManager;
import com.melvozo.zwt.develop.helper.IntegralHelper;
import com.melvozo.zwt.develop.helper.JsonCache;
import com.melvozo.zwt.develop.helper.ServiceHelper;
import com.melvozo.zwt.develop.helper.SignedHelper;
import com.melvozo.zwt.develop.helper.TagHelper;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.entity.City;
import com.melvozo.zwt.ui.entity.HighSchool;
import com.melvozo.zwt.ui.entity.WebAttr;
import com.melvozo.zwt.ui.util.ExecutorManager;
import com.melvozo.zwt.ui.util.HighSchoolPinyinComparator;
import com.melvozo.zwt.ui.util.LiteOrmUtil;
import com.melvozo.zwt.ui.util.PinyinComparator;

import org.apmem.tools.layouts.FlowLayout;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The library calls with no screen, made after the app started from its launcher and logged in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    /**
     * The phone number of the account made in setUp; logIn uses it unless a test logs in as
     * another account.
     */
    private static final String PHONE = "13800000011";
    private AppDriver app;
    private JSONObject me;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        // Unlike the home tests, the account is added after the launch; it exists before any test
        // logs in.
        app.launchAgain();
        me = app.server.addAccount(PHONE, "secret1", true);
    }

    @After
    public void tearDown() {
        app.close();
    }

    private void logIn(String phone) {
        app.logIn(phone, "secret1").until("the home screen", () -> app.top() instanceof HomeActivity);
    }

    private <T extends AndroidViewModel> T control(Class<T> type) {
        // The model is scoped to the activity on top, so this must run after logIn puts
        // HomeActivity there; repeated calls on the same activity return the same instance.
        return ViewModelProviders.of((FragmentActivity) app.top()).get(type);
    }

    /** Lets the app's threads and the backend work, and the app's time pass, until ok holds. */
    private void waitFor(BooleanSupplier ok) {
        app.until("the library call's answer", ok);
    }

    private <T> T await(LiveData<T> live) {
        // Returns the first non-null value, which may be one set before the call; callers clear
        // the LiveData first to wait for a new answer.
        waitFor(() -> live.getValue() != null);
        return live.getValue();
    }

    /**
     * The account_id the server assigned, used in invitation codes and signed forms.
     */
    private String accountId() { return me.getString("account_id"); }

    @Test
    public void logInFillsTheRoomCacheAndARestartReadsIt() throws Exception {
        // The score is stored on the server's account before login, so the login answer carries it
        // into Room.
        JSONObject score = new JSONObject();
        score.put("id", 77);
        score.put("stu_id", me.getIntValue("id"));
        score.put("score", 596);
        score.put("precedence", 31000);
        me.put("stuScore", score);
        logIn(PHONE);
        waitFor(() -> {
            // Room is filled in the background after login, so the test polls until the score row
            // arrives.
            StudScore s = RoomUtils.getInstance().studScoreDao().query();
            return s != null && s.getScore() == 596;
        });
        assertEquals(PHONE, RoomUtils.getInstance().userDao().query().getTelphone());

        // the process ends (memory gone, Room kept) and the app starts again from its launcher
        UserCache.getInstance().setUser(null);
        OtherHelper.getInstance().OnCleared();
        RuntimeEnvironment.getApplication().onCreate();
        // onCreate must reload the user's phone and score from Room into UserCache.
        assertEquals(PHONE, UserCache.getInstance().getTelphone());
        assertEquals(596, UserCache.getInstance().getScore());
        app.launchAgain();
        assertTrue(app.top() instanceof HomeActivity);
        // signed calls sign with the user read back
        assertEquals(1, await(control(MineControl.class).signIn()).getCode());
    }

    @Test
    public void mineControlShowsBannersSignsInOncePerDayAndChecksAwards() throws Exception {
        logIn(PHONE);
        MineControl mine = control(MineControl.class);
        List<SysAd> banners = await(mine.getBannerList());
        // Banners come back in the server's order.
        assertEquals(Arrays.asList("signin_top", "signin_hb"), Arrays.asList(banners.get(0).getName(), banners.get(1).getName()));
        assertFalse(await(mine.getSignInInfo()).isIs_sign_in());

        MutableLiveData<ApiModel<SignedResult>> signed = mine.signIn();
        assertEquals(1, await(signed).getCode());
        // Cleared so that the await below sees the answer to the second sign-in.
        signed.setValue(null);
        // A second sign-in on the same day is refused with the already-signed-in message.
        assertEquals("今天已经签到过了", await(mine.signIn()).getMsg());
        MutableLiveData<SignedInfo> infoLive = mine.getSignInInfo();
        // Cleared because the earlier info answer said not signed in; the await must see a fresh
        // one.
        infoLive.setValue(null);
        SignedInfo info = await(infoLive);
        assertTrue(info.isIs_sign_in());
        assertEquals(1, info.getSign_in_count());
        // The award for 3 days is refused after one day, and the single sign-in left the account
        // with 1 point.
        assertEquals("签到天数不足", await(mine.getAward("3")).getMsg());
        assertEquals(1, me.getIntValue("integral"));
    }

    @Test
    public void helpVideoUrlIsCachedInRoomAndStillShownWhenTheNetworkFails() throws Exception {
        logIn(PHONE);
        MineControl mine = control(MineControl.class);
        MutableLiveData<String> url = mine.getVideoUrl();
        waitFor(() -> "https://video.example/help/use_app.mp4".equals(url.getValue()));
        waitFor(() -> RoomUtils.getInstance().configureDao().query("config_use_helper_url") != null);

        // An unreachable base URL makes the new model's request fail; the old value must then come
        // from Room.
        System.setProperty("zwt.base.url", "http://127.0.0.1:1");
        MineControl offline = new MineControl(RuntimeEnvironment.getApplication());
        List<String> seen = new ArrayList<String>();
        // observeForever records every value posted, so the list check proves exactly one value,
        // the cached URL, was delivered.
        offline.getVideoUrlLiveData().observeForever(seen::add);
        offline.getVideoUrl();
        waitFor(() -> !seen.isEmpty());
        // The base URL is set back before asserting, so the rest of the run reaches the server
        // again.
        System.setProperty("zwt.base.url", app.server.baseUrl());
        assertEquals(Arrays.asList("https://video.example/help/use_app.mp4"), seen);
    }

    @Test
    public void invitationCodeActivatesOnceFromADeviceAndShowsInTheInvitersList() throws Exception {
        JSONObject friend = app.server.addAccount("13800000012", "secret1", true);
        logIn(PHONE);
        // Activation runs with phone-state permission granted and a fixed device id.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("864000000000011");
        SysGoodsRepository goods = new SysGoodsRepository();
        MutableLiveData<String> hint = new MutableLiveData<String>();
        goods.activatedCodeHint(hint);
        assertTrue(await(hint).contains("邀请码"));

        MutableLiveData<ApiModel<InvitationIntegral>> result = new MutableLiveData<ApiModel<InvitationIntegral>>();
        // An invitation code is YQ followed by an account_id; the student's own code is refused.
        goods.studentActivate(result, "YQ" + accountId());
        assertEquals("不能使用自己的邀请码", await(result).getMsg());
        result.setValue(null);
        goods.studentActivate(result, "YQ" + friend.getString("account_id"));
        // A friend's code gives 10 points; the same code again is refused as already activated.
        assertEquals(10, await(result).getData().getAddIntegral());
        result.setValue(null);
        goods.studentActivate(result, "YQ" + friend.getString("account_id"));
        assertEquals("已经激活过了", await(result).getMsg());

        // Switches to the friend's account to see the inviter's side.
        UserManager.SINGLETON.getInstance().logOn(app.top());
        app.settle(0);
        logIn("13800000012");
        MineControl mine = control(MineControl.class);
        assertEquals(PHONE, await(mine.getActivationList()).get(0).getTelphone());
        // The friend's list names this student as activated; the inactive count of 4 is what the
        // server reports.
        assertEquals(4, await(mine.getActivationInfo()).getData().getInactive());
    }

    @Test
    public void scoresAreSavedAndListedAndPointsComeBackIntoTheCachedUser() throws Exception {
        logIn(PHONE);
        String id = me.getString("id");
        UserStudentControl student = control(UserStudentControl.class);
        // A score of 800 is refused as invalid, while 600 is saved on the server's account too.
        MutableLiveData<ApiModel<String>> saved = student.saveStuScore(id, "1", "800", "1", "3000");
        assertEquals("请输入正确的分数", await(saved).getMsg());
        saved.setValue(null);
        assertEquals(1, await(student.saveStuScore(id, "1", "600", "1", "3000")).getCode());
        student.getScoreList(id);
        assertEquals(600, await(student.getScoreListLiveData()).get(0).getScore());
        assertEquals(600, me.getJSONObject("stuScore").getIntValue("score"));

        // The points are changed on the server only; IntegralHelper.update must carry them into
        // both UserCache and Room.
        me.put("integral", 35);
        IntegralHelper.update();
        waitFor(() -> UserCache.getInstance().getUser().getIntegral() == 35);
        waitFor(() -> RoomUtils.getInstance().userDao().query().getIntegral() == 35);
    }

    @Test
    public void followingThroughServiceHelperAddsThenCancelsTheItemOfItsType() throws Exception {
        logIn(PHONE);
        HomeActivity home = (HomeActivity) app.top();
        // The home screen's first fragment serves as the owner of the follow request.
        android.support.v4.app.Fragment fragment = home.getSupportFragmentManager().getFragments().get(0);
        // A one-element array lets the lambda store the result; null means no answer yet.
        Boolean[] state = new Boolean[1];
        // With followed false the call follows the item; with true, as further down, it cancels
        // the follow.
        ServiceHelper.collection(fragment, "101", "3", "华中理工大学", false, followed -> state[0] = followed);
        waitFor(() -> state[0] != null);
        assertTrue(state[0]);
        assertEquals("关注成功", AppDriver.toast());

        MineControl mine = control(MineControl.class);
        mine.collectionList("3", 1);
        List<JSONObject> list = await(mine.getCollectionApiLiveData()).getData();
        assertEquals("101", list.get(0).getString("item_id"));
        assertEquals("华中理工大学", list.get(0).getString("org_code"));

        state[0] = null;
        ServiceHelper.collection(fragment, "101", "3", true, followed -> state[0] = followed);
        waitFor(() -> state[0] != null);
        assertFalse(state[0]);
        // Cleared so the second list is awaited fresh and shown empty after the cancel.
        mine.getCollectionApiLiveData().setValue(null);
        mine.collectionList("3", 1);
        assertTrue(await(mine.getCollectionApiLiveData()).getData().isEmpty());
    }

    @Test
    public void newGaokaoSubjectChoiceGivesItsMajorsShareAndDescription() throws Exception {
        logIn(PHONE);
        NewGaoKaoControl gaokao = control(NewGaoKaoControl.class);
        List<NewGaokaoSubject> all = await(gaokao.getSubjects());
        assertEquals(6, all.size());
        // 物理, 化学, 生物
        gaokao.getSelectedSubject().setValue(Arrays.asList(all.get(0), all.get(2), all.get(3)));
        gaokao.chooseSubjects(1);
        assertEquals(4, await(gaokao.getFitSubjectLiveData()).getMajorList().size());
        gaokao.getScale("1");
        // With these three subjects, all of the majors found fit.
        assertEquals("100%", await(gaokao.getScaleLiveData()));
        assertEquals("王老师", await(gaokao.chooseDescribe()).getExpertOpinion().getTea_name());

        gaokao.searchBaseMajor("计算机", 1);
        assertEquals("080901", await(gaokao.getBaseMajorLiveData()).getData().getBblist().get(0).getChildMajorList().get(0).getCode());
        gaokao.queryAllProfession();
        assertEquals("软件工程师", await(gaokao.getAllProfessionLiveData()).get(0).getChildProfessionList().get(0).getType_name());
        gaokao.queryProfessionalDetail("0101");
        assertEquals("需求分析、编码、测试", await(gaokao.getProfessionDetailLiveData()).getWork_task());

        // The LiveData still holds 100%, so the test waits for the new value itself rather than
        // using await.
        gaokao.getSelectedSubject().setValue(Arrays.asList(all.get(1), all.get(4), all.get(5)));
        gaokao.getScale("1");
        waitFor(() -> "33%".equals(gaokao.getScaleLiveData().getValue()));
    }

    @Test
    public void schoolInsightGroupsSchoolsByScoreThenListsAGroupFiltered() throws Exception {
        logIn(PHONE);
        SchoolInsightControl insight = control(SchoolInsightControl.class);
        Map<String, String> params = new HashMap<String, String>();
        params.put("student_id", me.getString("id"));
        params.put("account_id", accountId());
        params.put("province", "420000");
        params.put("score", "580");
        params.put("subject_type", "2");
        insight.schoolInsightScoreGetList(params);
        JSONObject result = (JSONObject) JSON.toJSON(await(insight.getSelectCollegeResult()));
        // Schools are grouped by keys such as greater15 and greater0, each holding a
        // comma-separated id list.
        assertEquals("104,103", result.getJSONObject("greater15").getString("schoolids"));
        assertEquals("102", result.getJSONObject("greater0").getString("schoolids"));

        Map<String, String> query = new HashMap<String, String>();
        query.put("page", "1");
        query.put("ids", "104,103");
        query.put("province", "420000");
        insight.queryListByids(query);
        ApiModel<List<SelectSchool>> schools = await(insight.getSchoolList());
        // Querying one group's ids with the province filter leaves one school.
        assertEquals(1, schools.getTotal());
    }

    @Test
    public void expertOrderAtTheServersPriceShowsInTheOrderListAndLecturesFillUp() throws Exception {
        logIn(PHONE);
        ExpertRepository experts = new ExpertRepository();
        MutableLiveData<JSONObject> order = new MutableLiveData<JSONObject>();
        // A price of 1 does not match the server's price, so no order is posted; a price of 299 is
        // accepted.
        experts.createExpertOneToOneOrder(order, "1", "1");
        app.settle(0);
        assertNull(order.getValue());
        experts.createExpertOneToOneOrder(order, "1", "299");
        assertEquals(299, await(order).getIntValue("price"));

        ProductControl product = control(ProductControl.class);
        product.reqOrderList("王老师", "0", 1);
        ApiModel<List<OrderInfo>> orders = await(product.getOrderListLiveData());
        // The new order appears in the order list for that teacher.
        assertEquals(1, orders.getTotal());

        MutableLiveData<ApiModel> signUp = new MutableLiveData<ApiModel>();
        experts.expertSignUp(signUp, "1");
        assertEquals("报名成功", await(signUp).getMsg());
        signUp.setValue(null);
        // A second sign-up to the same lecture is refused.
        experts.expertSignUp(signUp, "1");
        assertEquals("您已报名", await(signUp).getMsg());

        MutableLiveData<List<QuestionItem>> types = new MutableLiveData<List<QuestionItem>>();
        experts.questionTypeSort(types);
        waitFor(() -> types.getValue() != null && types.getValue().size() == 2);
        // The two question types are also stored in Room.
        waitFor(() -> RoomUtils.getInstance().expertDao().getQuestionItem().size() == 2);
    }

    @Test
    public void httpManagerSignsWithTheCachedUserAndAnswersARepeatFromItsCache() throws Exception {
        logIn(PHONE);
        String url = "https://api.sample.example/api/integral/student";
        String[] answer = new String[1];
        // Both paths write answer[0], so the wait ends on failure as well as on success.
        HttpManager.StringCallback callback = new HttpManager.StringCallback() {
            @Override public void onFailure(Request request, IOException e) { answer[0] = "failed"; }
            @Override public void onResponse(String response) { answer[0] = response; }
        };
        Map<String, String> form = new HashMap<String, String>();
        form.put("account_id", accountId());
        // The server answers with the account's current points, 12.
        me.put("integral", 12);
        HttpManager.customPost(url, form, callback);
        waitFor(() -> answer[0] != null);
        assertEquals("12", JSON.parseObject(answer[0]).getString("data"));

        // an answer the server allowed to cache for a minute is used for the same fields, whatever the sign
        FormBody body = new FormBody.Builder().add("account_id", accountId()).add("sign", "S").add("timestamp", "1").build();
        // Two cache entries are saved with a cacheTime of 60000 ms; the first is for the same
        // account_id as the form.
        HttpManager.getInstance().saveCache(new Request.Builder().url(url).post(body).build(),
                "{\"code\":1,\"msg\":\"\",\"data\":\"9\",\"cacheTime\":60000}");
        // another account's answer is cached beside it
        HttpManager.getInstance().saveCache(new Request.Builder().url(url).post(new FormBody.Builder().add("account_id", "3").build()).build(),
                "{\"code\":1,\"msg\":\"\",\"data\":\"8\",\"cacheTime\":60000}");
        answer[0] = null;
        HttpManager.customPost(url, form, callback);
        waitFor(() -> answer[0] != null);
        // The repeat is answered with the cached 9, not the server's 12, although its sign and
        // timestamp differ.
        assertEquals("9", JSON.parseObject(answer[0]).getString("data"));

        answer[0] = null;
        form.put("account_id", "1");
        HttpManager.customPost(url, form, callback);
        waitFor(() -> answer[0] != null);
        // No entry matches account_id 1, so the server answers that the user does not exist.
        assertEquals("用户不存在", JSON.parseObject(answer[0]).getString("msg"));

        // without a cached user the sign names no account
        UserCache.getInstance().setUser(null);
        answer[0] = null;
        form.put("account_id", "2");
        HttpManager.customPost(url, form, callback);
        waitFor(() -> answer[0] != null);
        assertEquals("签名错误", JSON.parseObject(answer[0]).getString("msg"));

        // the system clears the app's cache folder: clearing the JSON cache then has nothing to delete
        File folder = new File(JsonCache.getInstance().getPath("x")).getParentFile();
        for (File f : folder.listFiles()) f.delete();
        assertTrue(folder.delete());
        JsonCache.getInstance().clearCache();
    }

    @Test
    public void aDedicatedTeacherIsAskedForWithAPostToItsPath() {
        // request() only builds the HTTP request, so method and path are checked without sending
        // anything.
        Request ask = HttpUtils.getInstance().create(FillWishApi.class).wishAskSpecial().request();
        assertEquals("POST", ask.method());
        assertTrue(ask.url().toString(), ask.url().encodedPath().endsWith("/wish/askSpecial"));
    }

    @Test
    public void aTapWithASlightMoveTogglesANarrowSlideButton() {
        SlideButton button = new SlideButton(RuntimeEnvironment.getApplication(), null);
        // A 90 by 45 button; the touch moves 2 px between down and up, a tap with a slight move.
        button.layout(0, 0, 90, 45);
        Boolean[] checked = new Boolean[1];
        button.setOnCheckedListener(c -> checked[0] = c);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 30, 20, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 32, 20, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 32, 20, 0));
        assertTrue(checked[0]);
    }

    @Test
    public void makeupControlListsHighSchoolsOfTheChosenAreaAndSavesTheAbroadRegion() throws Exception {
        logIn(PHONE);
        MakeupControl makeup = control(MakeupControl.class);
        // The high school list is for the chosen district inside the chosen city.
        makeup.setCityArea(new Area("420100", "武汉市"));
        makeup.setArea(new Area("420102", "江岸区"));
        makeup.highSchoolList();
        assertEquals(1, await(makeup.getHighSchoolLiveData()).get(0).getId());
        assertEquals(1, await(makeup.supplementAbroad("2")).getCode());
        // Saving the abroad region updates the server's account.
        assertEquals("2", me.getString("target_abroad"));
    }

    @Test
    public void abroadProductsNewsAndHotClubsAreFilteredAndOrdered() throws Exception {
        logIn(PHONE);
        AbroadRepository abroad = new AbroadRepository();
        MutableLiveData<ApiModel<List<OrgProduct>>> products = new MutableLiveData<ApiModel<List<OrgProduct>>>();
        abroad.orgProductList(products, "ORG1", 1);
        assertEquals(3, await(products).getTotal());
        MutableLiveData<ApiModel<List<AbroadNews>>> news = new MutableLiveData<ApiModel<List<AbroadNews>>>();
        abroad.abroadNews(news, 1, "uk");
        assertEquals(2, await(news).getTotal());
        MutableLiveData<List<HotClub>> clubs = new MutableLiveData<List<HotClub>>();
        new SocialRepository().getHotClubList(clubs);
        List<HotClub> hot = await(clubs);
        // Hot clubs come back in the order the server ranks them.
        assertEquals(Arrays.asList("文学社", "机器人社"), Arrays.asList(hot.get(0).getName(), hot.get(1).getName()));
    }

    @Test
    public void signInReminderIsADailyTenOClockAlarmUntilSwitchedOffAndTagsSplitOnEverySeparator() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        // Switching on and handling schedules a repeating alarm at 10 o'clock, every day.
        SignedHelper.getInstance().setStatus(true);
        SignedHelper.getInstance().handle(context);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(10, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        SignedHelper.getInstance().setStatus(false);
        // Switching off and handling again leaves no alarm scheduled.
        SignedHelper.getInstance().handle(context);
        assertEquals(null, alarms.peekNextScheduledAlarm());

        FlowLayout tags = new FlowLayout(context);
        // Tags are split on the full-width comma, the semicolon, the space and the full-width
        // semicolon, giving five chips.
        TagHelper.build(context, tags, "985，211;双一流 强基；省重点");
        List<String> chips = new ArrayList<String>();
        for (int i = 0; i < tags.getChildCount(); i++) chips.add(AppDriver.text(tags.getChildAt(i)).trim());
        assertEquals(Arrays.asList("985", "211", "双一流", "强基", "省重点"), chips);
    }

    @Test
    public void cacheEntriesAreKeptSideBySide() {
        // Entries of both HttpJson classes are saved, and each method name leads back to its own
        // path.
        LiteOrmUtil.save(new com.melvozo.zwt.ui.entity.HttpJson("api_a", "api_a", "/cache/a.json", 1));
        LiteOrmUtil.save(new com.melvozo.zwt.ui.entity.HttpJson("api_b", "api_b", "/cache/b.json", 1));
        assertEquals("/cache/a.json", JsonCache.getInstance().getPathByMethod("api_a"));
        assertEquals("/cache/b.json", JsonCache.getInstance().getPathByMethod("api_b"));
        // and those HttpManager keeps of its answers
        LiteOrmUtil.save(new com.melvozo.student.common.module.bean.HttpJson("api_c", "api_c", "/cache/c.json", 1));
        LiteOrmUtil.save(new com.melvozo.student.common.module.bean.HttpJson("api_d", "api_d", "/cache/d.json", 1));
        assertEquals("/cache/c.json", JsonCache.getInstance().getPathByMethod("api_c"));
    }

    @Test
    public void aWebPageMadeInsideStaysInside() {
        assertTrue(new WebAttr("讲座", "https://www.example.org/lecture.html", true).isInside());
    }

    @Test
    public void schoolsAndCitiesOfOneSortLetterCompareEqual() {
        // Both sort letters, # and @, give 0 for two items that share the letter.
        for (String letter : new String[]{"#", "@"}) {
            HighSchool a = new HighSchool(), b = new HighSchool();
            a.setSortLetter(letter);
            b.setSortLetter(letter);
            assertEquals(0, new HighSchoolPinyinComparator().compare(a, b));
            City c = new City("1", "一"), d = new City("2", "二");
            c.setSortLetter(letter);
            d.setSortLetter(letter);
            assertEquals(0, new PinyinComparator().compare(c, d));
        }
    }

    @Test
    public void tasksQueuedWhileThePoolIsFullStillRun() {
        // 4 free core threads, 5 queue places and 5 more threads: the 15th task finds them all busy, and the
        // dispatcher runs it
        CountDownLatch hold = new CountDownLatch(1);
        AtomicInteger started = new AtomicInteger(), done = new AtomicInteger();
        for (int i = 0; i < 15; i++) {
            ExecutorManager.getInstance().add(() -> {
                started.incrementAndGet();
                try { hold.await(); } catch (InterruptedException ignored) { }
                done.incrementAndGet();
            });
        }
        // 4 core threads and 5 extra threads run 9 tasks, and the 15th runs on the dispatcher: 10
        // started, with 5 queued behind the hold.
        app.until("9 tasks on the pool's threads and the 15th to start", () -> started.get() == 10);
        hold.countDown();
        // Once the hold is released, the queued tasks run as threads free up, and all 15 finish.
        app.until("the 15 tasks to finish", () -> done.get() == 15);
    }
}
