/*
 * Builds POST requests with OkHttp and enqueues them, so each method returns before any network
 * work is done and results reach the HttpResponse callback. Every request carries an Authorization
 * header from AuthorizationHelper and an Appsrc header holding app version and channel as JSON.
 * comPost sends plain form fields, customPost also adds a timestamp and a signature derived from
 * the logged-in user's phone number, and fileUpload sends a multipart form with files. The class
 * lock covers only building and enqueuing, not the calls themselves.
 */
package com.melvozo.zwt.com;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.welritro.http.OkHttp3Helper;
import com.welritro.http.Values;
import com.melvozo.zwt.Application;
import com.melvozo.zwt.ui.entity.User;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest {

    public static final String AUTHORIZATION = "Authorization";
    private static final String APP_SRC = "Appsrc";
    private static final String DISPOSITION = "Content-Disposition";

    //********************************************************************

    /**
     * 带Authorization的请求
     *
     * @param url      请求地址
     * @param values   请求参数
     * @param response 请求结果
     */
    public static void comPost(String url, Values values, HttpResponse response) {
        synchronized (HttpRequest.class) {
            request(url, AuthorizationHelper.common(), values, response);
        }
    }

    /**
     * 使用用户信息加密请求
     */
    public static void customPost(String url, Values values, HttpResponse response) {
        // With no logged-in user the method returns without sending anything, so the callback is
        // never invoked.
        synchronized (HttpRequest.class) {
            User user = UserManager.SINGLETON.getInstance().getUser();
            if (user == null) {
                return;
            }
            String loginName = user.getTelphone();
            String timestamp = String.valueOf(System.currentTimeMillis());
            // The key is the timestamp followed by the phone, reversed: timestamp "123" and phone
            // "456" give "654321".
            String secretKey = Encrypt.getReverseString(timestamp + loginName);
            // The key is appended to the parameter string for hashing only; it never goes into the
            // form, where only the timestamp and final digest are added.
            String sb = values.toString() + "&secretKey=" + secretKey;
            String sign = Encrypt.md5(sb).toUpperCase();
            // Two rounds: the uppercase MD5 of params plus key, then the uppercase MD5 of that
            // digest reversed, which is sent as sign.
            String md5 = Encrypt.md5(Encrypt.getReverseString(sign)).toUpperCase();
            FormBody.Builder builder = new FormBody.Builder();
            for (String key : values.keySet()) {
                String value = values.getAsString(key);
                // Empty or null values are left out of the body.
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                builder.add(key, value);
            }
            builder.add("timestamp", timestamp);
            builder.add("sign", md5);
            Log.i("qxb", "request:" + url + "?" + values.toString());
            Log.i("qxb", "timeTemp:" + timestamp);
            Log.i("qxb", "md51:" + sign);
            Log.i("qxb", "sign:" + md5);
            Application application = Application.getInstance();
            Request request = new Request.Builder().addHeader(AUTHORIZATION, AuthorizationHelper.custom()).addHeader(APP_SRC, getAppSrc(application)).url(url).post(builder.build()).build();
            OkHttp3Helper.getOkHttpClient(application).newCall(request).enqueue(response);

        }
    }

    /**
     * Shared by comPost; a null values argument gives an empty form body.
     */
    private static void request(String url, String authorization, Values values, HttpResponse response) {
        Log.i("qxb", url + "?" + values);
        Application application = Application.getInstance();
        FormBody.Builder builder = new FormBody.Builder();
        if (values != null) {
            for (String key : values.keySet()) {
                String value = values.getAsString(key);
                builder.add(key, value);
            }
        }
        Request request = new Request.Builder().addHeader(AUTHORIZATION, authorization).addHeader(APP_SRC, getAppSrc(application)).url(url).post(builder.build()).build();
        OkHttp3Helper.getOkHttpClient(application).newCall(request).enqueue(response);
    }

    /**
     * Builds the Appsrc header JSON from package info: fixed os_type and app_type of 1, version
     * code and name, and the CHAN meta-data integer (0 if absent); an unknown package yields "".
     */
    private static String getAppSrc(Context context) {
        try {
            String packName = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(packName, 0);
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(packName, PackageManager.GET_META_DATA);
            Bundle bundle = appInfo.metaData;
            JSONObject json = new JSONObject();
            json.put("os_type", 1);
            json.put("app_type", 1);
            json.put("ver_v", String.valueOf(pi.versionCode));
            json.put("ver_s", pi.versionName);
            json.put("chan", String.valueOf(bundle.getInt("CHAN")));
            return json.toJSONString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void fileUpload(String url, Values values, File[] fileList, HttpResponse response) {
        synchronized (HttpRequest.class) {
            Application application = Application.getInstance();
            MediaType mediaType = MediaType.parse("image/png");
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String key : values.keySet()) {
                builder.addFormDataPart(key, values.getAsString(key));
            }
            for (File file : fileList) {
                // Each file becomes a part named after the file, with ".jpg" added to its filename
                // and an image/png type; a file "avatar" is sent with name avatar and filename
                // avatar.jpg.
                builder.addPart(Headers.of(DISPOSITION, "form-data; name=\"" + file.getName() + "\";filename=\"" + file.getName() + ".jpg\""), RequestBody.create(mediaType, file));
            }
            Request request = new Request.Builder().addHeader(AUTHORIZATION, AuthorizationHelper.custom()).addHeader(APP_SRC, getAppSrc(application)).url(url).post(builder.build()).build();
            OkHttp3Helper.getOkHttpClient(application).newCall(request).enqueue(response);
        }
    }
}
