package com.melvozo.zwt.com;

import com.melvozo.zwt.ui.entity.User;

/**
 * Authorization请求头：common为应用身份，custom为当前登录用户（手机号:密码MD5）
 */
public class AuthorizationHelper {

    private static final String BASIC = "Basic ";
    private static final String APP_ID = "stuapp";
    private static final String APP_SECRET = "c7a0f9d2e4b6183a";

    public static String common() {
        return BASIC + Encrypt.base64(APP_ID + ":" + APP_SECRET);
    }

    public static String custom() {
        User user = UserManager.SINGLETON.getInstance().getUser();
        if (user == null) {
            return common();
        }
        return BASIC + Encrypt.base64(user.getTelphone() + ":" + user.getPassword());
    }
}
