/*
 * Exposes a shared ClazzHelper through a BaseSingleton whose newObj builds it, and reads the type
 * arguments an object's class passes to its generic superclass.
 */
package com.welritro.tools;

import com.welritro.abstracts.BaseSingleton;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * clazz分析助手
 */
public class ClazzHelper {

    public static final BaseSingleton<ClazzHelper> SINGLETON = new BaseSingleton<ClazzHelper>() {
        @Override
        protected ClazzHelper newObj() {
            return new ClazzHelper();
        }
    };

    /**
     * 分析单个父类的泛型类型
     */
    public Type[] analysisClassInfo(Object object) {
        // Works only when the direct superclass is parameterized; a class extending Base<String,
        // Integer> yields [String, Integer], and otherwise the cast throws ClassCastException.
        return ((ParameterizedType) object.getClass().getGenericSuperclass()).getActualTypeArguments();
    }
}
