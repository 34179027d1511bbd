/*
 * Holds named callbacks in four maps, one for each shape of callback (no argument or one, with or
 * without a result), so one part of the code can register a method under a name and another can
 * run it by that name. Each add stores the callback under getMethodName, replacing an earlier
 * entry with that name, and returns this for chaining. Each invoke looks the name up only in the
 * map of its own shape, runs the entry once and removes it, so a second invoke needs a fresh add.
 * All callers share the one instance from getInstance.
 */
package com.welritro.universal;

import android.support.annotation.NonNull;

import com.welritro.universal.example.MethodC;
import com.welritro.universal.example.MethodP;
import com.welritro.universal.example.MethodR;
import com.welritro.universal.example.MethodRP;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 实现不同（有无返回类型/有无参数类型）方法的无限制调用，直接调用后返回结果
 * </pre>
 */
public class MethodManager {

    private static final String TAG = "MethodManager";

    /**
     * Separate maps mean the same name can be registered once in each, and invoke(name) never
     * finds a MethodR registered under that name.
     */
    private HashMap<String, MethodC> methodCHashMap = new HashMap<>();
    private HashMap<String, MethodR> methodRHashMap = new HashMap<>();
    private HashMap<String, MethodP> methodPHashMap = new HashMap<>();
    private HashMap<String, MethodRP> methodRPHashMap = new HashMap<>();

    public static MethodManager getInstance() {
        return MethodManagerInstance.getInstance();
    }

    /**
     * add/invoke 任何无参数无返回值的方法实现
     */
    public MethodManager add(MethodC method) {
        // A null method, or one whose name is null or empty, is ignored without notice.
        if (method != null && !isEmpty(method.getMethodName())) {
            methodCHashMap.put(method.getMethodName(), method);
        }
        return this;
    }

    public void invoke(String methodName) {
        if (isEmpty(methodName)) {
            return;
        }
        MethodC method = methodCHashMap.get(methodName);

        // An unknown name, or one already invoked, prints a message and does nothing.
        if (method == null) {
            System.out.println(methodName + " 方法不存在");
            return;
        }

        // Runs before removal, so if execute throws, the entry stays registered.
        method.execute();
        methodCHashMap.remove(methodName);
    }

    /**
     * add/invoke 任何无参数有返回值的方法实现
     */
    public MethodManager add(MethodR method) {
        if (method != null && !isEmpty(method.getMethodName())) {
            methodRHashMap.put(method.getMethodName(), method);
        }
        return this;
    }

    public <R> R invoke(String methodName, Class<R> rClass) {
        if (isEmpty(methodName) || rClass == null) {
            return null;
        }

        MethodR method = methodRHashMap.get(methodName);

        if (method == null) {
            System.out.println(methodName + " 方法不存在");
            return null;
        }

        // Removed before execution, so the entry is gone even if execute throws; Class.cast throws
        // ClassCastException when the result is not an R, for example an Integer with
        // String.class.
        methodRHashMap.remove(methodName);
        return rClass.cast(method.execute());
    }

    /**
     * add/invoke 任何有参数无返回值的方法实现
     */
    public MethodManager add(MethodP method) {
        if (method != null && !isEmpty(method.getMethodName())) {
            methodPHashMap.put(method.getMethodName(), method);
        }
        return this;
    }

    public <P> void invoke(String methodName, P p) {
        // A null argument returns before the lookup, so the entry stays registered for a later
        // call.
        if (isEmpty(methodName) || p == null) {
            return;
        }

        MethodP method = methodPHashMap.get(methodName);

        if (method == null) {
            System.out.println(methodName + " 方法不存在");
            return;
        }

        method.execute(p);
        methodPHashMap.remove(methodName);
    }

    /**
     * add/invoke 任何有参数有返回值的方法实现
     */
    public MethodManager add(MethodRP methodRP) {
        if (methodRP != null && !isEmpty(methodRP.getMethodName())) {
            methodRPHashMap.put(methodRP.getMethodName(), methodRP);
        }
        return this;
    }

    public <R, P> R invoke(String methodName, P p, Class<R> rClass) {
        // A null name, argument or class returns null, the same as an unknown name, so callers
        // cannot tell a miss from a callback that returned null.
        if (isEmpty(methodName) || p == null || rClass == null) {
            return null;
        }

        MethodRP method = methodRPHashMap.get(methodName);
        if (method == null) {
            System.out.println(methodName + " 方法不存在");
            return null;
        }
        methodRPHashMap.remove(methodName);
        return rClass.cast(method.execute(p));
    }


    private boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Registers a MethodRP named get that turns 10 into "execute_10", then invokes it once and
     * prints that string; the entry is removed afterwards.
     */
    public static void main(String[] str) {
        String methodName = "get";
        //add 一个方法
        MethodManager.getInstance().add(new MethodRP<String, Integer>(methodName) {
            @Override
            public String execute(@NonNull Integer integer) {
                return "execute_" + integer;
            }
        });
        //执行方法
        String result = MethodManager.getInstance().invoke(methodName, 10, String.class);
        System.out.println(result);
    }

    /**
     * Holder whose instance is created on the first getInstance call and kept after that.
     */
    private static class MethodManagerInstance {
        private static MethodManager instance;

        private static MethodManager getInstance() {
            if (instance == null) {
                instance = new MethodManager();
            }
            return instance;
        }
    }
}
