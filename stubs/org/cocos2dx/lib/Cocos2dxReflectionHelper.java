// Stand-in for the Cocos2d-x engine's Java side, org.cocos2dx.lib.Cocos2dxReflectionHelper (not served by any registry;
// its native engine libcocos2djs can't be had). Plain Java reflection, as in the engine.
package org.cocos2dx.lib;

import java.lang.reflect.Method;

public class Cocos2dxReflectionHelper {
    @SuppressWarnings("unchecked")
    public static <T> T getConstantValue(final Class aClass, final String constantName) {
        try {
            return (T) aClass.getDeclaredField(constantName).get(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static <T> T invokeInstanceMethod(final Object instance, final String methodName,
                                             final Class[] parameterTypes, final Object[] parameters) {
        try {
            Method method = instance.getClass().getMethod(methodName, parameterTypes);
            return (T) method.invoke(instance, parameters);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
