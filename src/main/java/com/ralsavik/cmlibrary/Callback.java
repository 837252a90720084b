package com.ralsavik.cmlibrary;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A method found by name on a target object, called later with the request's result. A method
 * that was not found makes execute do nothing.
 */
public class Callback {
    private final Object target;
    private final Method method;

    public Callback(Object target, Method method) {
        this.target = target;
        this.method = method;
    }

    /**
     * Public (and inherited) methods only; null when the class has no such method.
     */
    public static Method getMethod(Class<?> cls, String name, Class<?>... paramTypes) {
        try {
            return cls.getMethod(name, paramTypes);
        } catch (NoSuchMethodException e) {
            Log.v("Callback", "No method " + name + " on " + cls.getName());
            return null;
        }
    }

    public Object execute(Object... args) {
        if (method == null)
            return null;
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
