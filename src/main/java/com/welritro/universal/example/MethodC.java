/*
 * Callback with no argument and no result, run by MethodManager.invoke(name).
 */
package com.welritro.universal.example;

/**
 * Description: 无参数无返回值方法
 */
public abstract class MethodC extends BaseMethod {

    public MethodC(String methodName) {
        super(methodName);
    }

    public abstract void execute();
}
