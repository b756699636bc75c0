package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

final class ReflectUtil {
    private ReflectUtil() {
    }

    // A value's truth as scripts see it.
    static boolean isTruthy(Object value) {
        return new Result(value).isTrue();
    }

    // An object of the given interface whose calls the observer sees first; the target then answers them.
    static Object createProxy(Class<?> type, Object target, InvocationHandler observer) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            observer.invoke(proxy, method, args);
            try {
                return method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        });
    }
}
