/*
 * Tests the Mine tab: the stored profile as shown, a new avatar from the camera or the gallery
 * through a crop step with its upload, the nickname dialog, the subject choice and log-out. Unlike
 * the other test classes, setUp adds the account before the launch and does not log in; each test
 * calls openMine. That lets a test change the account first, as the subject test does. Intents the
 * app sends to other apps are read from app.outside. The test then plays those apps' part by
 * handing results back to the home activity with Robolectric's receiveResult.
 */
package com.melvozo.zwt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.start.AppDriver;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.util.DialogChooseKemu;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    private AppDriver app;
    private JSONObject account;

    @Before
    public void setUp() throws Exception {
        app = new AppDriver(false);
        // The account is added but not logged in, so a test may still edit its fields before
        // openMine logs in.
        account = app.server.addAccount("13800000001", "secret1", true);
        app.launchAgain();
    }

    @After
    public void tearDown() {
        app.close();
    }

    /** Logs in and taps the 我的 tab. */
    private void openMine() {
        app.logIn("13800000001", "secret1").until("the home screen", () -> app.top() instanceof HomeActivity);
        app.click("我的");
        // settle(0) after the tab tap lets the profile views fill before their text is read.
        app.settle(0);
    }

    private String text(String id) {
        // Text of the TextView found by the given id name; any other view type fails the cast.
        return ((TextView) app.find(id)).getText().toString();
    }

    private String string(int id) {
        // Expected messages come from the app's string resources, so they follow the resources
        // rather than fixed text.
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void mineShowsTheStoredProfile() {
        openMine();
        assertEquals("李雷", text("tv_username"));
        assertEquals("男", text("tv_sex"));
        assertEquals("未填", text("tv_nickname"));
        assertEquals("13800000001", text("tv_phone"));
        assertEquals("理科", text("txt_right_km"));
        assertEquals("2027年", text("txt_right_gknf"));
        assertEquals("湖北省 武汉市 江岸区\n武汉市第二中学", text("txt_right_dq"));
        // The area row is shown without its change arrow.
        assertFalse(app.find("tv_change_area_arrow").isShown());
    }

    @Test
    public void avatarPickedAndCroppedIsUploadedAndStored() throws Exception {
        // Storage is set as mounted; with it removed the photo is refused, as
        // photoNeedsMountedStorage checks.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMine();
        app.click("ly_avator");
        app.click("本地照片");
        // The newest intent sent outside is the gallery pick.
        Intent pick = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Activity home = app.top();
        // The pick result goes to the home activity that started it, with a content URI standing
        // for the chosen image.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        app.settle(0);

        Intent crop = app.outside.get(app.outside.size() - 1);
        // The pick result leads straight to a crop intent, again the newest one sent outside.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the crop screen writes its picture where the app asked
        Uri out = crop.getParcelableExtra("output");
        // A 300 by 300 picture saved as JPEG at quality 90 into the crop's output path; its width
        // is checked again after the upload.
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        FileOutputStream file = new FileOutputStream(new File(out.getPath()));
        picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
        file.close();
        // The crop result carries no data: the app has to read the file at the output URI it asked
        // for.
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, null);
        app.settle(0);

        assertEquals("上传成功！", AppDriver.toast());
        String url = account.getString("picRealPath");
        // The stored URL holds the avatar path, then the account id, then an underscore; account
        // id 7 would give /upload/avatar/7_.
        assertTrue(url, url.contains("/upload/avatar/" + account.getIntValue("account_id") + "_"));
        // the server keeps the picture where its answer says, to show it again after a later log-in
        assertEquals(300, ImageIO.read(new ByteArrayInputStream(AppDriver.fetch(url, Collections.<String, String>emptyMap()))).getWidth());
        // The logged-in user held by UserManager gets the same URL as the server.
        assertEquals(url, UserManager.SINGLETON.getInstance().getUser().getPicRealPath());
        // The home activity's result code is expected to be 10 after the upload.
        assertEquals(10, shadowOf(home).getResultCode());
    }

    @Test
    public void aCancelledCameraOrCropStartsAndUploadsNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        openMine();
        app.click("ly_avator");
        app.click("拍照");
        Intent camera = app.outside.get(app.outside.size() - 1);
        Activity home = app.top();
        shadowOf(home).receiveResult(camera, Activity.RESULT_CANCELED, null);
        app.settle(0);
        // The newest outside intent is still the camera one: a cancelled camera starts no crop.
        assertEquals(camera, app.outside.get(app.outside.size() - 1));

        app.click("ly_avator");
        app.click("本地照片");
        Intent pick = app.outside.get(app.outside.size() - 1);
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        app.settle(0);
        // The newest intent here is the crop that followed the pick; cancelling it must upload
        // nothing.
        shadowOf(home).receiveResult(app.outside.get(app.outside.size() - 1), Activity.RESULT_CANCELED, null);
        app.settle(0);
        // The account's picture path stays an empty string.
        assertEquals("", account.getString("picRealPath"));
    }

    @Test
    public void photoNeedsMountedStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        openMine();
        // The count of outside intents before the taps; an unchanged count means no camera was
        // started.
        int sent = app.outside.size();
        app.click("ly_avator");
        app.click("拍照");
        assertEquals(string(R.string.external_storage_less), AppDriver.toast());
        assertEquals(sent, app.outside.size());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.click("ly_avator");
        app.click("拍照");
        Intent camera = app.outside.get(app.outside.size() - 1);
        // With storage mounted, the same taps send the image capture intent.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The output file is named after the account's phone number, ending in _avator.png.
        assertTrue(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath().endsWith("/13800000001_avator.png"));
    }

    @Test
    public void nicknameIsTrimmedRequiredAndSaved() {
        openMine();
        app.click("ll_nickname");
        // Three spaces trim to nothing: the name is refused and the dialog stays open.
        app.type("content", "   ").click("right_btn");
        assertEquals("请填写您的昵称", AppDriver.toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The surrounding spaces are trimmed before the name is shown and saved.
        app.type("content", " 阿雷 ").click("right_btn");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(string(R.string.success_to_edit), AppDriver.toast());
        assertEquals("阿雷", text("tv_nickname"));
        assertEquals("阿雷", account.getString("nick_name"));
    }

    @Test
    public void onlyATestUserChangesTheSubjectWhichIsSavedAtOnce() {
        openMine();
        app.click("ly_km");
        // For this account no subject dialog opens.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DialogChooseKemu);
        // Log out, so the second openMine logs in again and reads the changed account.
        app.click("ly_exit");

        // The account becomes type 3 with subject 文科 before the new log-in.
        account.put("type", 3);
        account.put("subject", "文科");
        openMine();
        app.click("ly_km");
        // The dialog opens with the stored subject already chosen.
        assertTrue(((android.widget.RadioButton) app.find("rb_wenke")).isChecked());
        app.click("rb_like");
        // The subject is saved on the tap itself; the until that follows waits for the dialog to
        // close.
        assertEquals("理科", account.getString("subject"));
        app.until("the dialog closes", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("理科", text("txt_right_km"));
    }

    @Test
    public void logOutForgetsTheUserAndOpensLogIn() {
        openMine();
        app.click("ly_exit");
        assertTrue(app.top() instanceof LoginActivity);
        // Log-out clears the user held by UserManager.
        assertNull(UserManager.SINGLETON.getInstance().getUser());
    }
}
