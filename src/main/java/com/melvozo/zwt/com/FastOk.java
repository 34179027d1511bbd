/*
 * Thin wrappers over JSON conversion and small string and list checks: JSON text is mapped to
 * beans or lists via JsonUtils, and objects are serialised with fastjson.
 */
package com.melvozo.zwt.com;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welritro.tools.JsonUtils;

import java.util.ArrayList;
import java.util.List;

public class FastOk {
    public static <T> T get(String jsonContent, Class<T> cls) {
        return JsonUtils.toBean(jsonContent, cls);
    }

    public static <T> List<T> getList(String jsonContent, Class<T> cls) {
        return JsonUtils.toList(jsonContent, cls);
    }

    /**
     * Any serialisation failure is swallowed and reported as an empty string.
     */
    public static String string(Object object) {
        try {
            return JSONObject.toJSONString(object);
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean isEmpty(List<? extends Object> list) {
        return list == null || list.size() == 0;
    }

    /**
     * Cuts to num characters and appends acc only when the text is longer: subStr("abcdef", 3,
     * "...") gives "abc...", "abc" comes back unchanged, and null or empty gives "".
     */
    public static String subStr(String str, int num, String acc) {
        String result = "";
        if (TextUtils.isEmpty(str)) {
            return result;
        }
        if (str.length() > num) {
            result = str.substring(0, num) + acc;
        } else {
            result = str;
        }
        return result;
    }

    /**
     * Returns null when the text doesn't parse as an array.
     */
    public static JSONArray getArray(String jsonArray) {
        JSONArray array = null;
        try {
            array = JSONObject.parseArray(jsonArray);
        } catch (Exception e) {
        }
        return array;
    }

    /**
     * Unlike string(), errors here propagate to the caller.
     */
    public static <T> String toJson(T t) {
        String result = JSONObject.toJSONString(t).toString();
        return result;
    }

    public static <T> String toJson(List<T> list) {
        String result = JSONArray.toJSONString(list).toString();
        return result;
    }
}
