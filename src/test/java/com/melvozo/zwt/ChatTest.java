/*
 * Exercises the chat features end to end under Robolectric: IM login, the messages tab,
 * conversation pinning and deletion, teacher and room chats, server copies of sent messages,
 * custom message cards and share points. Each test relaunches the app and registers an account on
 * the fake server, and keeps that account's JSON object to edit and read back. The helper methods
 * act as a user would: they open chats by intent and read text from the current activity, a
 * conversation row or the latest dialog.
 */
package com.melvozo.zwt;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.develop.helper.ShareHelper;
import com.melvozo.zwt.rong.msg.EvaluateInviteMsg;
import com.melvozo.zwt.rong.msg.LiveInviteMsg;
import com.melvozo.zwt.server.ChatPaths;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.ChatActivity;
import com.melvozo.zwt.ui.activity.ChatPrivateActivity;
import com.melvozo.zwt.ui.activity.CommonProblemActivity;
import com.melvozo.zwt.ui.activity.FragmentProxyActivity;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.AppShareParam;
import com.melvozo.zwt.ui.entity.ChatPrivateAttr;
import com.melvozo.zwt.ui.entity.ProxyAttr;
import com.melvozo.zwt.ui.fragment.ChatFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private AppDriver app;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        app.launchAgain();
        // The account object is kept so tests can change it before login, as with status, and read
        // counters such as integral afterwards.
        account = app.server.addAccount("13800000001", "secret1", true);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void logInConnectsTheImWithTheAppsPluginAndNames() {
        app.logIn("13800000001", "secret1");
        assertTrue(app.top() instanceof HomeActivity);
        // The IM client's current user id must equal the account id, which shows login connected
        // the IM with that account.
        assertEquals(account.getString("account_id"), RongIMClient.getInstance().getCurrentUserId());
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        // the app's module took the kit's default one, which has no plugins
        app.click("rc_plugin_toggle");
        app.click("邀请评价");
        assertEquals("邀请评价", AppDriver.toast());
        // names come from the app's user info provider
        sendText("老师好");
        assertTrue(screenText().contains("王老师\n你好！有什么可以帮助你的吗？\n李雷\n老师好"));
    }

    @Test
    public void aRefusedImTokenLogsOutAfterTheLastTry() {
        account.put("status", 0);
        app.logIn("13800000001", "secret1");
        // The fake server records each refused token request. Six of them show the app retried
        // before it logged the user out.
        assertEquals(6, ChatPaths.of(app.server).getJSONArray("refused_tokens").size());
        assertEquals("连接失败,请稍后再试", AppDriver.toast());
        assertTrue(app.top() instanceof LoginActivity);
        assertNull(UserManager.SINGLETON.getInstance().getUser());
    }

    @Test
    public void messagesTabShowsLatestNoticeLatestPushAndConversations() {
        app.logIn("13800000001", "secret1");
        app.click("消息");
        // The tab shows the newest system notice, and the newest push with its count. No
        // conversation row exists until a chat is opened.
        assertEquals("新版本功能介绍", text("system_text"));
        assertEquals("2026-12-01 09:30", text("system_time"));
        assertEquals("志愿填报提醒", text("push_text"));
        assertEquals("3", text("push_msg_count"));
        assertFalse(screenText().contains("王老师"));

        chatWith("王老师", "70001", "201", "华中科技大学", true);
        sendText("想了解招生计划");
        app.back();
        // Back on the list, the new conversation row shows the just-now time label and the last
        // text sent.
        assertEquals("刚刚", rowText("王老师", "text1"));
        assertEquals("想了解招生计划", rowText("王老师", "text3"));
    }

    @Test
    public void aFailedLoadOfTheConversationsEndsItsRefresh() {
        app.logIn("13800000001", "secret1");
        app.click("消息");
        // the IM session has ended: the conversations can't be read
        RongIMClient.getInstance().logout();
        com.scwang.smartrefresh.layout.SmartRefreshLayout refresh = (com.scwang.smartrefresh.layout.SmartRefreshLayout) app.find("refreshLayout");
        // The second autoRefresh must return true after settle, which shows the failed load
        // finished the first refresh.
        assertTrue(refresh.autoRefresh());
        app.settle(0);
        // that refresh is over: a pull starts another
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void conversationsArePinnedUnpinnedAndDeleted() {
        app.logIn("13800000001", "secret1");
        app.click("消息");
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        sendText("第一条");
        app.back();
        chatWith("陈老师", "70002", "202", "中国人民解放军国防科技大学", false);
        sendText("第二条");
        app.back();
        // The most recently used conversation is listed first. Pinning moves the older one up,
        // shows the pin icon and relabels the action to unpin. Deleting removes the row.
        assertEquals("陈老师\n王老师", names());

        rowAction("王老师", "text5");
        assertEquals("王老师\n陈老师", names());
        assertEquals("取消\n置顶", rowText("王老师", "text5"));
        assertTrue(inRow("王老师", "image3").isShown());
        rowAction("王老师", "text5");
        assertEquals("陈老师\n王老师", names());

        rowAction("陈老师", "text6");
        assertEquals("王老师", names());
    }

    @Test
    public void aNewSessionKeepsTheConversationsAndLooksTheirTeachersUpAgain() {
        app.logIn("13800000001", "secret1");
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        sendText("老师好");
        app.back();
        app.click("我的");
        // Logging out from the profile tab and back in must keep the local conversation and find
        // its teacher's name again, since rows are looked up by that name.
        app.click("ly_exit");
        assertTrue(app.top() instanceof LoginActivity);

        app.logIn("13800000001", "secret1");
        app.click("消息");
        assertEquals("老师好", rowText("王老师", "text3"));
    }

    @Test
    public void chatFromTheListNamesTheTeacherOnceAndIgnoringClosesIt() {
        app.logIn("13800000001", "secret1");
        app.click("消息");
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        sendText("老师好");
        app.back();

        // a chat left at once shows no notice after it
        rowAction("王老师", "relative2");
        // Settling 600 ms covers the half-second delay, so an empty dialog text shows no notice
        // appears once the chat is left.
        app.back().settle(600);
        assertTrue(app.top() instanceof HomeActivity);
        assertEquals("", dialogText());

        rowAction("王老师", "relative2");
        app.until("the chat's notice", () -> !dialogText().isEmpty());
        assertTrue(app.top() instanceof ChatActivity);
        assertTrue(screenText().contains("你好！有什么可以帮助你的吗？\n李雷\n老师好"));
        // The notice names the school and the teacher, and offers ignore and view buttons. Viewing
        // keeps the chat open.
        assertTrue(dialogText(), dialogText().endsWith("【华中科技大学】-【王老师】的消息\n不理睬\n看看\n"));
        app.click("看看");
        app.back();

        // The third open shows no notice, so the teacher is named only once.
        rowAction("王老师", "relative2");
        // the notice would come half a second after the chat opens
        app.settle(600);
        assertTrue(app.top() instanceof ChatActivity);
        assertEquals("", dialogText());
        app.back();

        chatWith("陈老师", "70002", "202", "中国人民解放军国防科技大学", false);
        sendText("您好");
        app.back();
        rowAction("陈老师", "relative2");
        app.until("the chat's notice", () -> !dialogText().isEmpty());
        // The long school name is cut to its first eight characters followed by three dots.
        assertTrue(dialogText().contains("【中国人民解放军国...】-【陈老师】"));
        // Choosing ignore closes the chat and returns to the home screen.
        app.click("不理睬");
        assertTrue(app.top() instanceof HomeActivity);
    }

    @Test
    public void chatWithASchoolsTeacherGreetsAndOpensCommonProblems() {
        app.logIn("13800000001", "secret1");
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        assertEquals("王老师", text("teacher_name"));
        assertEquals("华中科技大学", text("school_name"));
        assertTrue(screenText().contains("王老师\n你好！有什么可以帮助你的吗？"));
        app.click("常见问题");
        assertTrue(app.top() instanceof CommonProblemActivity);
        app.back();
        app.back();

        // With school id 0, an empty name and no common problems, both the school label and the
        // header's right text are hidden.
        chatWith("陈老师", "70002", "0", "", false);
        assertFalse(app.top().findViewById(id("school_name")).isShown());
        assertFalse(app.top().findViewById(id("headbar_right_text")).isShown());
    }

    @Test
    public void chatRoomFollowsItsSpeakingBan() {
        app.logIn("13800000001", "secret1");
        // In the banned room the input is disabled, with a ban hint and a ban status label. The
        // other room allows typing and sending.
        openRoom("9002");
        EditText edit = (EditText) app.find("rc_edit_text");
        assertFalse(edit.isEnabled());
        assertEquals("全局禁言中", edit.getHint().toString());
        assertEquals("禁言中", text("text1"));
        app.back();

        openRoom("9001");
        assertTrue(app.find("rc_edit_text").isEnabled());
        assertEquals("自由", text("text1"));
        sendText("老师好");
        assertTrue(screenText().contains("李雷\n老师好"));
    }

    @Test
    public void sentMessagesAreCopiedToTheServer() {
        app.logIn("13800000001", "secret1");
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        sendText("请问宿舍条件怎么样");
        // Each sent message is copied to the server with sender, target, target school, IM object
        // name and content, and one send gives exactly one copy.
        JSONArray sent = ChatPaths.of(app.server).getJSONArray("sent");
        assertEquals(1, sent.size());
        JSONObject copy = sent.getJSONObject(0);
        assertEquals(account.getString("account_id"), copy.getString("sendUserId"));
        assertEquals("70001", copy.getString("targetId"));
        assertEquals("201", copy.getString("targetSchoolId"));
        assertEquals("RC:TxtMsg", copy.getString("objectName"));
        assertEquals("请问宿舍条件怎么样", copy.getString("content"));
    }

    @Test
    public void teacherCardsEvaluateOnceAndLiveInviteOffersTheDownload() {
        app.logIn("13800000001", "secret1");
        app.click("消息");
        chatWith("王老师", "70001", "201", "华中科技大学", true);
        sendText("老师好");
        // The evaluate card is inserted as if the teacher had sent it. The first tap records one
        // evaluation, and the second is refused with an already-evaluated toast.
        fromTeacher("70001", new EvaluateInviteMsg("{\"content\":\"请为王老师的解答打分\"}".getBytes(StandardCharsets.UTF_8)));
        assertTrue(screenText().contains("请为王老师的解答打分\n去评价"));
        app.click("去评价");
        assertEquals("评价成功", AppDriver.toast());
        assertEquals(1, ChatPaths.of(app.server).getJSONArray("evaluations").size());
        app.click("去评价");
        assertEquals("您已评价过该老师", AppDriver.toast());

        // The live invite embeds the fake server's first room as JSON. Entering it prompts for the
        // download, which opens a web view, and the conversation preview becomes the live label.
        fromTeacher("70001", new LiveInviteMsg(("{\"chatRoom\":" + ChatPaths.of(app.server).getJSONArray("rooms").getJSONObject(0) + "}").getBytes(StandardCharsets.UTF_8)));
        assertTrue(screenText().contains("华科招生直播\n华中科技大学  招生咨询\n进入直播"));
        app.click("进入直播");
        assertTrue(dialogText().contains("享受更多服务"));
        app.click("去下载");
        assertTrue(app.top() instanceof WebViewActivity);
        app.back();
        app.back();
        assertEquals("[直播]", rowText("王老师", "text3"));
    }

    @Test
    public void shareCompletesAndSharesWithASourceGivePointsOnceADay() {
        app.logIn("13800000001", "secret1");
        AppShareParam param = new AppShareParam();
        param.setTitle("快来看看");
        param.setTitleUrl("http://www.app-download.example/school/101");
        // A plain share reports success but gives no points and no dialog. shareCount with a
        // source awards 5 points once, updating the server account and the cached user, and a
        // second call adds nothing.
        ShareHelper.share(app.top(), param);
        app.settle(0);
        assertEquals("分享成功", AppDriver.toast());
        assertEquals("", dialogText());
        assertEquals(0, account.getIntValue("integral"));

        // what a completed share with a source runs (no caller in this code base gives one)
        ShareHelper.shareCount(app.top(), "school");
        app.settle(0);
        assertEquals("恭喜\n分享成功！您已获得5积分\n我知道了\n", dialogText());
        assertEquals(5, account.getIntValue("integral"));
        assertEquals(5, UserManager.SINGLETON.getInstance().getUser().getIntegral());
        app.click("iknow");

        ShareHelper.shareCount(app.top(), "school");
        app.settle(0);
        assertEquals("", dialogText());
        assertEquals(5, account.getIntValue("integral"));
    }

    // ------------------------------------------------------------------ what a person does

    /** Opens the chat with a school's teacher as the school detail's teacher grid does. */
    private void chatWith(String name, String accountId, String schoolId, String schoolName, boolean hasProblems) {
        ChatPrivateAttr attr = new ChatPrivateAttr();
        attr.setTitle(name);
        attr.setTargetId(accountId);
        attr.setHasComProblem(hasProblems);
        attr.setSchoolId(schoolId);
        attr.setSchoolName(schoolName);
        Intent intent = new Intent(app.top(), ChatPrivateActivity.class);
        intent.putExtra("ChatPrivateAttr", attr);
        app.top().startActivity(intent);
        // Waits for the greeting, so the chat is on screen before the caller types.
        app.until("the teacher's greeting", () -> screenText().contains("你好！有什么可以帮助你的吗？"));
    }

    /** Opens a chat room as FragmentProxyActivity hosts it. */
    private void openRoom(String roomId) {
        ProxyAttr attr = new ProxyAttr();
        attr.setTitle("直播间");
        attr.setClazzName(ChatFragment.class.getName());
        // The room id goes into the JSON parameters string that the proxy activity hands to
        // ChatFragment.
        attr.setParams("{\"title\":\"直播间\",\"targetId\":\"" + roomId + "\",\"conversationType\":4}");
        Intent intent = new Intent(app.top(), FragmentProxyActivity.class);
        intent.putExtra("ProxyAttr", attr);
        app.top().startActivity(intent);
        app.settle(0);
    }

    /** A message the teacher's own client sends (no other client runs here). */
    private void fromTeacher(String teacherId, io.rong.imlib.model.MessageContent content) {
        // Inserts an incoming private message with the teacher as both target and sender, then
        // settles so the card is drawn.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, teacherId, teacherId, new Message.ReceivedStatus(0), content, null);
        app.settle(0);
    }

    private void sendText(String text) {
        app.type("rc_edit_text", text);
        app.click("发送");
    }

    /** Taps a view with this id in the conversation row of that teacher. */
    private void rowAction(String teacher, String id) {
        inRow(teacher, id).performClick();
        app.settle(0);
    }

    private View inRow(String teacher, String id) {
        // A row is reached from its teacher's name view two parents up, so this lookup depends on
        // how the row layout is nested.
        return ((View) app.find(teacher).getParent().getParent()).findViewById(id(id));
    }

    private String rowText(String teacher, String id) {
        return ((TextView) inRow(teacher, id)).getText().toString();
    }

    /** The teachers' names in the conversation list, top to bottom. */
    private String names() {
        StringBuilder sb = new StringBuilder();
        // Walks the decor view and collects the shown text2 labels whose parent is relative2, in
        // layout order.
        collect(app.top().getWindow().getDecorView(), id("text2"), sb);
        return sb.toString().trim();
    }

    private static void collect(View v, int id, StringBuilder sb) {
        // A hidden view is skipped along with its whole subtree, so gone rows don't count.
        if (!v.isShown()) return;
        if (v.getId() == id && v instanceof TextView && ((View) v.getParent()).getId() == id("relative2")) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, sb);
        }
    }

    private String text(String name) {
        return ((TextView) app.find(name)).getText().toString();
    }

    private String screenText() {
        return AppDriver.text(app.top().getWindow().getDecorView());
    }

    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns empty when no dialog was shown or the latest one is dismissed, and tests use
        // that to assert that no dialog is showing.
        return dialog != null && dialog.isShowing() ? AppDriver.text(dialog.getWindow().getDecorView()) : "";
    }

    private static int id(String name) {
        // Resolves an id by its resource name in the app package. An unknown name gives 0.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

}
