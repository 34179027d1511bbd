/*
 * Three unrelated static helpers: a phone-number check and a code extractor, both built on
 * precompiled regex patterns, and a request that fetches a school's teachers and saves each one
 * through LiteOrmUtil.
 */
package com.melvozo.zwt.ui.util;

import android.text.TextUtils;

import com.melvozo.zwt.com.Api;
import com.melvozo.zwt.com.HttpRequest;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.ui.entity.Teacher;
import com.welritro.http.Values;
import com.welritro.tools.JsonUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * Matches exactly 11 digits: a 1, then a digit from 3 to 9, then nine more digits. An 11-digit
     * number starting 12, or any 10-digit number, fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * The lookarounds reject a match inside a longer digit run, so "code 1234567" yields nothing
     * while "code 5678." yields 5678; only the first match is used.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    /**
     * 是否为11位手机号
     */
    public static boolean rightPhone(String phone) {
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }

    /**
     * 从短信内容中取出4到6位的验证码，没有时返回空串
     */
    public static String patternCode(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        Matcher matcher = CODE.matcher(content);
        return matcher.find() ? matcher.group() : "";
    }

    /**
     * 关注院校后把该校的老师存到本地，聊天时直接取用
     */
    public static void cacheTeacher(int schoolId) {
        HttpRequest.comPost(Api.teacher_list, Values.newInstance().put("school_id", String.valueOf(schoolId)), new HttpResponse() {
            @Override
            public void onSuccess(boolean isSuccess, String data, int total, String msg) {
                // A failed result, a null parse or an onFailure call saves nothing and reports
                // nothing back to the caller.
                if (isSuccess) {
                    List<Teacher> list = JsonUtils.toList(data, Teacher.class);
                    if (list != null) {
                        for (Teacher teacher : list) {
                            LiteOrmUtil.saveChatTeacher(teacher);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }
}
