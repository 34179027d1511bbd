/*
 * Builds Basic Authorization values. Without a logged-in user, custom falls back to common;
 * otherwise it encodes the telephone and password joined by a colon.
 */
package com.melvozo.zwt.com;

import com.melvozo.student.common.utils.OtherHelper;
import com.melvozo.zwt.ui.entity.User;

/**
 * Authorization请求头：common为应用身份，custom为当前登录用户（手机号:密码MD5）
 */
public class AuthorizationHelper {

    private static final String BASIC = "Basic ";

    public static String common() {
        return OtherHelper.getInstance().common();
    }

    public static String custom() {
        // The user is read on each call, so logging in or out changes the next header.
        User user = UserManager.SINGLETON.getInstance().getUser();
        if (user == null) {
            return common();
        }
        return BASIC + Encrypt.base64(user.getTelphone() + ":" + user.getPassword());
    }
}
