/*
 * Parses JSON with fastjson without throwing. toBean gives null and toList gives an empty list
 * when the input is empty or parsing fails, and failures print their stack trace.
 */
package com.welritro.tools;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

/**
 * fastjson转换：解析失败时toBean返回null，toList返回空列表
 */
public class JsonUtils {

    public static <T> T toBean(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> toList(String json, Class<T> clazz) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                list = JSON.parseArray(json, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null from parseArray or a failed parse becomes a new empty ArrayList, so callers can
        // iterate without a null check.
        return list == null ? new ArrayList<T>() : list;
    }
}
