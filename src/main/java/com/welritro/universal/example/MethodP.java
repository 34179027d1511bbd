/*
 * Callback taking one argument of type P and returning nothing, run by MethodManager.invoke(name,
 * p).
 */
package com.welritro.universal.example;

/**
 * Description: 有参数无返回值方法
 */
public abstract class MethodP<P> extends BaseMethod {

    public MethodP(String methodName) {
        super(methodName);
    }

    public abstract void execute(P p);
}
