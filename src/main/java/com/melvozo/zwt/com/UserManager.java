/*
 * Holds the signed-in user and decides where the app goes after login. The user is read lazily
 * from the local database and cached in a static field. `init` replaces the stored user, then
 * `initTripartite` routes by profile completeness: to login, to one of three profile steps, or on
 * to a chat connect plus a server-side service-area check. That check leads either through a
 * config fetch to the home screen or to a download page. `clearCache` undoes a session by wiping
 * the stored user, preferences, chat login and open activities.
 */
package com.melvozo.zwt.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welritro.abstracts.BaseSingleton;
import com.welritro.db.SharedUtils;
import com.welritro.tools.ActivityManager;
import com.welritro.tools.IntentHelper;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.utils.LibControl;
import com.melvozo.zwt.Application;
import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.activity.DownLoadWebViewActivity;
import com.melvozo.zwt.ui.activity.HomeActivity;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.activity.WelcomeActivity;
import com.melvozo.zwt.ui.activity.XMakeupOneActivity;
import com.melvozo.zwt.ui.activity.XMakeupThreeActivity;
import com.melvozo.zwt.ui.activity.XMakeupTwoActivity;
import com.melvozo.zwt.ui.entity.ServiceArea;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.entity.WebAttr;
import com.melvozo.zwt.ui.m.ReqOther;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.LiteOrmUtil;

import io.rong.imkit.RongIM;

import java.util.Arrays;
import java.util.List;

public class UserManager {
    /**
     * One shared instance is obtained through `SINGLETON.getInstance()`, and every caller in the
     * document uses that form.
     */
    public static final BaseSingleton<UserManager> SINGLETON = new BaseSingleton<UserManager>() {
        @Override
        protected UserManager newObj() {
            return new UserManager();
        }
    };

    /**
     * Static cache of the stored user; null means "not loaded yet or signed out".
     */
    private static User user = null;

    public User getUser() {
        // Locks on `SINGLETON`, so concurrent first calls load from the database only once.
        // Returns the first stored `User`, or null when none is stored.
        synchronized (SINGLETON) {
            if (user == null) {
                user = getEntity();
            }
            return user;
        }
    }

    public void clearCache() {
        // The cache is cleared before the table delete, so a later `getUser` rereads an empty
        // table and returns null. This assignment does not take the `SINGLETON` lock.
        user = null;
        LiteOrmUtil.deleteAll(User.class);
        LiteOrmUtil.deleteAll(Teacher.class);
        RongIM.getInstance().logout();
        SharedUtils.getInstance(Application.getInstance()).clear();
        ActivityManager.getInstance().finishAll();
        LibControl.getInstance().logout();
    }

    public void logOn(Context context) {
        clearCache();
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            // `NEW_TASK` is needed because callers such as `RoomHelper` pass an application
            // context, which cannot start an activity without it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public String getUserId() {
        User user = getUser();
        // With no stored user this returns an empty string rather than null.
        return user != null ? String.valueOf(user.getId()) : "";
    }

    public String getAccountId() {
        User user = getUser();
        return user != null ? String.valueOf(user.getAccount_id()) : "";
    }

    public void init(Activity activity, User entity) {
        // The cache is dropped and the `User` table emptied first, so `initTripartite` reads back
        // exactly the entity saved here.
        user = null;
        LiteOrmUtil.deleteAll(User.class);
        LiteOrmUtil.save(entity);
        initTripartite(activity);
    }

    public void initTripartite(final Activity activity) {
        User user = getUser();
        if (user == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        } else {
            // Checks run in order and the first gap wins. Missing city, name or high school goes
            // to step one, a zero `yugufen` to step two and a zero `years` to step three. For
            // example, a user with all three strings set and `yugufen` 0 lands on step two even if
            // `years` is also 0.
            if (TextUtils.isEmpty(user.getCity()) || TextUtils.isEmpty(user.getName()) || TextUtils.isEmpty(user.getHighschool_name())) {
                IntentHelper.jump(activity, XMakeupOneActivity.class);
            } else if ((user.getYugufen()) == 0) {
                IntentHelper.jump(activity, XMakeupTwoActivity.class);
            } else if ((user.getYears()) == 0) {
                IntentHelper.jump(activity, XMakeupThreeActivity.class);
            } else {
                // The chat connect runs on its own thread while the service-area request is still
                // in flight, so neither waits for the other.
                new RoomHelper(activity).connectRongIM();
                ReqUser.SINGLETON.getInstance().valiServiceArea(String.valueOf(user.getId()), new HttpResponse() {
                    @Override
                    public void onSuccess(boolean success, String json, int total, String msg) {
                        ServiceArea area = JsonUtils.toBean(json, ServiceArea.class);
                        // Only a parsed response with return code 1 continues into the app. A null
                        // parse or any other code opens the download page, and a request failure
                        // leaves the user on the current screen.
                        if (area != null && area.getReturn_code() == 1) {
                            toApp(activity);
                        } else {
                            toDownload(activity);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                });
            }
        }
    }

    private void toApp(final Activity activity) {
        ReqUser.SINGLETON.getInstance().getConfig(new HttpResponse() {
            @Override
            public void onSuccess(boolean success, String json, int total, String msg) {
                // The config is stored under "drainage_conf" before the home screen opens. A false
                // success keeps the user on the current screen.
                if (success) {
                    SharedUtils.getInstance(activity).put("drainage_conf", json);
                    toHome(activity);
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    private void toHome(Activity activity) {
        ReqOther.SINGLETON.getInstance().getJPushTagAndAlias();
        // A jump request is fired on `ReqOther` before navigation, with no callback to wait for.
        if (getAccountId() != null && getUserId() != null) {
            IntentHelper.jump(activity, HomeActivity.class);
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_lef);
        } else {
            IntentHelper.jump(activity, LoginActivity.class);
        }
        // The welcome screen and the current activity are both closed, so pressing back from the
        // new screen does not return to the launch flow.
        ActivityManager.getInstance().finishList(Arrays.asList(WelcomeActivity.class));
        activity.finish();
    }

    private void toDownload(final Activity activity) {
        Intent intent = new Intent(activity, DownLoadWebViewActivity.class);
        WebAttr attr = new WebAttr();
        attr.setTitle("下载求学宝");
        attr.setUrl("http://www.download.example/app/stu.html");
        // The `WebAttr` is passed under the "WebAttr" extra key, which the target activity must
        // read with the same key.
        intent.putExtra("WebAttr", attr);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Returns the first row of `clazz` matching `where` with `key` bound as its single argument,
     * or null when the query gives null or no rows.
     */
    private <T> T getEntity(Class<T> clazz, String where, String key) {
        List<T> list = LiteOrmUtil.getQueryByWhere(clazz, where, new String[]{key});
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    private User getEntity() {
        // Only the first stored `User` is returned. `init` keeps the table to a single row by
        // deleting before each save.
        List<User> list = LiteOrmUtil.getQueryAll(User.class);
        if (list == null || list.size() == 0) {
            return null;
        } else {
            return list.get(0);
        }
    }

    private void toLogin() {
    }
}
