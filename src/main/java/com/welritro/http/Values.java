/*
 * Collects request parameters in a TreeMap, so keys iterate in sorted order. toString joins the
 * non-empty pairs as k=v&k=v in that order.
 */
package com.welritro.http;

import android.text.TextUtils;

import java.util.Set;
import java.util.TreeMap;

/**
 * 请求参数表，按键名排序；toString为参与签名的 k=v&k=v 串（空值不参与）
 */
public class Values {

    private final TreeMap<String, String> values = new TreeMap<>();

    public static Values newInstance() {
        return new Values();
    }

    /**
     * null按空串保存，表单里不会出现null值
     */
    public Values put(String key, String value) {
        // A null value becomes "", so getAsString never returns null for a key that was put.
        // Putting the same key again replaces its value.
        values.put(key, value == null ? "" : value);
        return this;
    }

    public Set<String> keySet() {
        return values.keySet();
    }

    public String getAsString(String key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String key : values.keySet()) {
            String value = values.get(key);
            // Empty keys and values are skipped: a=1, b="", c=3 gives "a=1&c=3". Nothing is
            // URL-encoded.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(value);
        }
        return sb.toString();
    }
}
