/*
 * Callback with no argument that returns an R, run by MethodManager.invoke(name, rClass).
 */
package com.welritro.universal.example;

/**
 * Description: 无参数有返回值方法
 */
public abstract class MethodR<R> extends BaseMethod {

    public MethodR(String methodName) {
        super(methodName);
    }

    public abstract R execute();
}
