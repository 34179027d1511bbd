/*
 * Drives the account screens end to end under Robolectric, through AppDriver and its fake server.
 * The tests cover login validation, signed requests, registration, password reset, and recovery
 * from a failed code request. Each test starts from a relaunched app and closes the driver
 * afterwards. Results are checked through toasts, the top activity, and the user held by
 * UserManager and UserCache.
 */
package com.melvozo.zwt;

import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.ResID;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.activity.NicknameActivity;
import com.melvozo.zwt.ui.activity.ResetPasswordActivity;
import com.melvozo.zwt.ui.activity.ResetPasswordCodeActivity;
import com.melvozo.zwt.ui.activity.XMakeupOneActivity;
import com.melvozo.zwt.ui.m.ReqOther;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private AppDriver app;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        app.launchAgain();
        // Every test therefore begins logged out on the login screen.
        assertTrue(app.top() instanceof LoginActivity);
    }

    @After
    public void tearDown() {
        app.close();
    }

    @Test
    public void loginChecksInputThenStoresUserAndOpensProfileStepOne() {
        // The bad inputs go from an empty name to a malformed name, a short password and a wrong
        // password. Each gets its own toast, and none of them leaves the login screen.
        app.server.addAccount("13800000001", "secret1", false);
        app.logIn("", "secret1");
        assertEquals("用户名不能为空！", AppDriver.toast());
        app.logIn("12345", "secret1");
        assertEquals("请输入正确的用户名！", AppDriver.toast());
        app.logIn("13800000001", "1234");
        assertEquals("密码格式不正确！", AppDriver.toast());
        app.logIn("13800000001", "wrong-one");
        assertEquals("用户名或密码错误！", AppDriver.toast());
        assertTrue(app.top() instanceof LoginActivity);

        app.logIn("13800000001", "secret1");
        assertTrue(app.top() instanceof XMakeupOneActivity);
        // A successful login must fill both UserManager's user and UserCache with the phone
        // number.
        assertEquals("13800000001", UserManager.SINGLETON.getInstance().getUser().getTelphone());
        assertEquals("13800000001", UserCache.getInstance().getTelphone());
    }

    @Test
    public void signedPostsOfTheLoggedInUserAreAcceptedAndOthersRefused() {
        app.server.addAccount("13800000004", "secret4", false);
        app.logIn("13800000004", "secret4");
        final String[] answer = new String[2];
        HttpResponse response = new HttpResponse() {
            @Override public void onFailure(String message) { answer[1] = message; }
            @Override public void onSuccess(boolean ok, String data, int total, String msg) { answer[0] = ok ? data : null; answer[1] = msg; }
        };
        // The same call is sent twice. The test expects the server to accept it for the logged-in
        // user, and to refuse it with a signature error once the stored phone differs from the
        // account's.
        String accountId = UserManager.SINGLETON.getInstance().getAccountId();
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(accountId, response);
        app.settle(0);
        assertTrue(answer[0], answer[0].contains("13800000004"));

        UserManager.SINGLETON.getInstance().getUser().setTelphone("13800000009");
        ReqOther.SINGLETON.getInstance().UpdateUserInfo(accountId, response);
        app.settle(0);
        assertEquals("签名错误", answer[1]);
    }

    @Test
    public void registerWithSmsCodePasswordAndNicknameLogsIn() {
        app.click("to_reg");
        assertTrue(app.top() instanceof ResetPasswordCodeActivity);
        // The code request must start the resend countdown before a wrong code is tried, and until
        // waits for the button text to change.
        app.type("et_phone", "13800000002").click("tv_code").until("the countdown", () -> AppDriver.text(app.find("tv_code")).contains("秒后重新发送"));
        app.type("et_code", "000000x").click("submit");
        assertEquals("验证码错误！", AppDriver.toast());
        // lastSmsCode reads the code the fake server issued for that phone.
        app.type("et_code", app.server.lastSmsCode()).click("submit");
        assertTrue(app.top() instanceof ResetPasswordActivity);
        // A too-short password, then a mismatched pair, are each refused with a string resource
        // message. A matching pair then moves on to the nickname screen.
        app.type("et_newpassword", "abc").type("et_newpassword_confirm", "abc").click("submit");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwd_must_be_length5), AppDriver.toast());
        app.type("et_newpassword", "secret2").type("et_newpassword_confirm", "secret3").click("submit");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.pwd_confirm_must_be_same), AppDriver.toast());
        app.type("et_newpassword_confirm", "secret2").click("submit");
        assertTrue(app.top() instanceof NicknameActivity);
        // the registration screens close half a second after the log-in
        app.type("et_nickname", "小李").click("submit").settle(600);

        // After the delayed close, back from the profile step returns to login, so the
        // registration screens are gone from the stack.
        assertTrue(app.top() instanceof XMakeupOneActivity);
        assertEquals("小李", UserManager.SINGLETON.getInstance().getUser().getNick_name());
        app.back();
        assertTrue(app.top() instanceof LoginActivity);
    }

    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        app.server.addAccount("13800000003", "oldpass", false);
        app.click("to_forgetpwd");
        app.type("et_phone", "13800000003").click("tv_code");
        app.type("et_code", app.server.lastSmsCode()).click("submit");
        app.type("et_newpassword", "newpass").type("et_newpassword_confirm", "newpass").click("submit");
        // The reset ends on the login screen. After it, the old password is refused and the new
        // one is accepted.
        assertEquals("密码修改成功！", AppDriver.toast());
        assertTrue(app.top() instanceof LoginActivity);

        app.logIn("13800000003", "oldpass");
        assertEquals("用户名或密码错误！", AppDriver.toast());
        app.logIn("13800000003", "newpass");
        assertNotNull(UserManager.SINGLETON.getInstance().getUser());
        assertTrue(app.top() instanceof XMakeupOneActivity);
    }

    @Test
    public void aCodeNotSentCanBeAskedAgainAndARefusedResetSaysWhy() throws Exception {
        app.server.addAccount("13800000005", "oldpass", false);
        app.click("to_forgetpwd").type("et_phone", "13800000005");
        // the network is down: nothing answers at the backend's address
        java.net.ServerSocket gone = new java.net.ServerSocket(0);
        // Binding port 0 and closing the socket yields a local port with nothing listening, so the
        // code request cannot connect.
        gone.close();
        System.setProperty("zwt.base.url", "http://127.0.0.1:" + gone.getLocalPort());
        app.click("tv_code");
        // The base URL is restored right after the click, so only the first code request hits the
        // dead port. The toast and the still-enabled button show the failure was handled.
        System.setProperty("zwt.base.url", app.server.baseUrl());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error_or_service_exception), AppDriver.toast());
        assertTrue(app.find("tv_code").isEnabled());

        app.click("tv_code").type("et_code", app.server.lastSmsCode()).click("submit");
        // a newer code asked for the same phone outdates the one the app verified
        ReqOther.SINGLETON.getInstance().sendCode("13800000005", ResID.user.forget_password, new HttpResponse() {
            @Override public void onFailure(String message) { }
            @Override public void onSuccess(boolean ok, String data, int total, String msg) { }
        });
        app.type("et_newpassword", "newpass").type("et_newpassword_confirm", "newpass").click("submit");
        // The server rejects the reset because a newer code replaced the verified one. The app
        // must show the server's message and stay on ResetPasswordActivity.
        assertEquals("验证码错误", AppDriver.toast());
        assertTrue(app.top() instanceof ResetPasswordActivity);
    }
}
