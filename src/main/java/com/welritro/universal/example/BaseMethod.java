/*
 * Base for the callback types, holding the name under which MethodManager registers and invokes
 * them.
 */
package com.welritro.universal.example;

public abstract class BaseMethod {

    private String methodName;

    public BaseMethod(String methodName) {
        this.methodName = methodName;
    }

    public String getMethodName() {
        return methodName;
    }
}
