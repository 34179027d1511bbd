/*
 * Converts JSON text and objects into typed beans, with parsing done by the com.welritro tools
 * JsonUtils and serializing by fastjson.
 */
package com.melvozo.student.common.utils;

import com.alibaba.fastjson.JSON;

/**
 * fastjson转换
 */
public class JsonUtils {
    private static final Singleton<JsonUtils> SINGLETON = new Singleton<JsonUtils>() {
        @Override
        protected JsonUtils create() {
            return new JsonUtils();
        }
    };

    public static JsonUtils getInstance() {
        return SINGLETON.get();
    }

    private JsonUtils() {
    }

    /**
     * 解析失败返回null
     */
    public <T> T toBean(String json, Class<T> clazz) {
        return com.welritro.tools.JsonUtils.toBean(json, clazz);
    }

    /**
     * 按字段名把一个对象转成另一个类型的对象
     */
    public <T> T convert(Object bean, Class<T> clazz) {
        // A null bean returns null before serializing; otherwise the object goes to JSON and back,
        // so only fields whose names match the target class carry over.
        if (bean == null) {
            return null;
        }
        return toBean(JSON.toJSONString(bean), clazz);
    }
}
