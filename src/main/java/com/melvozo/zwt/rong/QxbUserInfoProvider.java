package com.melvozo.zwt.rong;

import android.net.Uri;
import android.text.TextUtils;

import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.listener.OnRefTeaListener;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqUser;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Names and avatars for the chat: the signed-in user from the stored User, anyone else as a
 * teacher (account_id). A teacher not cached yet is fetched and handed to the SDK's cache later.
 */
public class QxbUserInfoProvider implements RongIM.UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String userId) {
        User user = UserManager.SINGLETON.getInstance().getUser();
        if (user != null && userId.equals(String.valueOf(user.getAccount_id()))) {
            return new UserInfo(userId, user.getName(), toUri(user.getPicRealPath()));
        }
        Teacher teacher = ReqUser.SINGLETON.getInstance().getLocalTeacher(userId, new OnRefTeaListener() {
            @Override
            public void onTeacher(Teacher teacher) {
                RongIM.getInstance().refreshUserInfoCache(toUserInfo(teacher));
            }
        });
        return teacher == null ? null : toUserInfo(teacher);
    }

    private static UserInfo toUserInfo(Teacher teacher) {
        return new UserInfo(String.valueOf(teacher.getAccount_id()), teacher.getName(), toUri(teacher.getPicRealPath()));
    }

    private static Uri toUri(String path) {
        return TextUtils.isEmpty(path) ? null : Uri.parse(path);
    }
}
