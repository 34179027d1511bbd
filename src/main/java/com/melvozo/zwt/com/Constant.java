/*
 * Collects the string keys the app uses for shared preferences, intent extras and launch bundles,
 * plus integer result codes, a local download path and push notice type codes. One key is derived
 * through Encrypt.md5, and the download path is computed from external storage when the class
 * loads.
 */
package com.melvozo.zwt.com;

import android.os.Environment;

public class Constant {
    public static final String START_TIME_RECORD = "com.melvozo.stu_start_time_record";

    public static final String SP_FILE_NAME = "stud_id";

    public static final String COM_FILENAME = "com";

    public static final String PROXY_PARAMS = "proxy_params";                                            //入参
    public static final String PROXY_STRING = "proxy_string";                                            //出参
    public static final String PROXY_INT = "proxy_int";                                              //出参


    public static final String SP_ACCOUNT = "sp_account";
    public static final String SP_ACCOUNT_ID = "sp_account_id";
    public static final String SP_PRE_LOGIN_USER_TELPHONE = "sp_pre_login_user_telphone";      //记住上次登录的手机号码
    public static final String SP_APK_URL = "sp_apk_url";                                          //版本更新
    /**
     * This key is the lowercase 32-character MD5 hex of its text, computed once at class load;
     * editing the text yields a new key, so values saved under the old one are no longer found.
     */
    public static final String SP_IS_VIP = Encrypt.md5("sp_is_vip");
    public static final String SP_IS_FRIST = "sp_is_frist";                    //是否第一次进入


    public static final String INTENT_ORDER_ID = "intent_order_id";                   //订单id
    public static final String INTENT_ACCOUNT_ID = "intent_account_id";                //学校账户id
    public static final String INTENT_STUD_ACCOUNT_ID = "intent_stud_account_id";
    public static final String INTENT_CODE = "intent_code";                   //短信验证码
    public static final String INTENT_PHONE = "intent_phone";
    public static final String INTENT_DOWN_URL = "intent_down_url";                   //apk链接

    public static final String FROM_WHERE = "from_where";                             //判断跳转的类


    public static final String EXTRA_BUNDLE = "launchBundle";   //key
    public static final String ENTITY_CLASS = "model";        //类名

    //结果
    public static final int RESULT_SELECT_PHOTO = 0x08;

    /**
     * Result codes are the consecutive values eight to eleven; new ones should stay distinct from
     * these so handlers can tell them apart.
     */
    public static final int RESULT_SELECT_CAMERO = 0x09;

    public static final int RESULT_UPLOAD_AVATOR_SUCCESS = 0x0A; // 上传头像成功

    public static final int RESULT_CORP_PIC = 0x0B; // 裁剪图片成功

    //本地的保存路径
    public final static String APK_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/download";
    /**
     * Resolved when the class loads, from the external storage directory; the file name is fixed,
     * so every download targets the same path.
     */
    public final static String APK_FILE_NAME = APK_PATH + "/qxb.apk";

    public static final String CITY = "city";

    public static final String DRAINAGE_CONF = "drainage_conf";                                              //引流通知
    public static final String AREA_USER_UPDATE = "area_user_update";                                       //用户地区更新引流通知
    public static final String AREA_REG = "area_reg";                                                       //用户注册时引流通知
    public static final String IS_SHOW_SKIP = "show_skip";


    //推送后服务通知
    public static final String SYS_TUISONG_NOTICE = "1";                                                                                   //系统推送
    /**
     * Push notice types are compared as the strings "1" and "2", not as ints.
     */
    public static final String TUISONG_NOTICE = "2";                                                                                        //推送
}
