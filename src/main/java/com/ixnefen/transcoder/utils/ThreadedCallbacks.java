package com.ixnefen.transcoder.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Wraps a callback so that every call on it is delivered on the main thread, whatever thread
 * the transcoder calls it from. Methods that return a value are called at once on the caller's
 * thread; a null callback gives null.
 */
public final class ThreadedCallbacks {

  private static final Handler MAIN = new Handler(Looper.getMainLooper());

  private ThreadedCallbacks() {}

  @SuppressWarnings("unchecked")
  public static <T> T create(Class<T> type, final T callback) {
    if (callback == null) {
      return null;
    }
    InvocationHandler handler = new InvocationHandler() {
      @Override
      public Object invoke(Object proxy, final Method method, final Object[] args)
          throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
          return method.invoke(callback, args);
        }
        if (method.getReturnType() != void.class) {
          return method.invoke(callback, args);
        }
        MAIN.post(new Runnable() {
          @Override
          public void run() {
            try {
              method.invoke(callback, args);
            } catch (Exception e) {
              throw new RuntimeException(e);
            }
          }
        });
        return null;
      }
    };
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
  }
}
