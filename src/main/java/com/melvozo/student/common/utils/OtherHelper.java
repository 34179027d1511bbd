/*
 * Builds Basic Authorization header values: common encodes the fixed app id and secret pair,
 * custom uses a token built from the stored user's phone and password fields. initToken must run
 * after the user is saved to the database, and OnCleared drops the token so custom falls back to
 * common.
 */
package com.melvozo.student.common.utils;

import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.module.dao.RoomUtils;

/**
 * 请求的 Authorization(AuthorizationHelper.common 也用这里的)：common 为应用身份，
 * custom 为缓存的用户(手机号:密码MD5)，没有用户时同 common
 */
public class OtherHelper {
    private static final Singleton<OtherHelper> SINGLETON = new Singleton<OtherHelper>() {
        @Override
        protected OtherHelper create() {
            return new OtherHelper();
        }
    };

    public static OtherHelper getInstance() {
        return SINGLETON.get();
    }

    private static final String BASIC = "Basic ";
    private static final String APP_ID = "stuapp";
    private static final String APP_SECRET = "c7fa547b1c6cacc9";

    /**
     * volatile so a token set or cleared on one thread is seen by header builds on other threads.
     */
    private volatile String token;

    private OtherHelper() {
    }

    /**
     * 用户写入数据库后，用数据库里的用户生成 token
     */
    public void initToken() {
        User user = RoomUtils.getInstance().userDao().query();
        token = user == null ? null : Encrypt.base64(user.getTelphone() + ":" + user.getPassword());
    }

    public String common() {
        return BASIC + Encrypt.base64(APP_ID + ":" + APP_SECRET);
    }

    public String custom() {
        return token == null ? common() : BASIC + token;
    }

    public void OnCleared() {
        token = null;
    }
}
