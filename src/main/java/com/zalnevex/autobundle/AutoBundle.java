package com.zalnevex.autobundle;

import android.support.annotation.NonNull;

/**
 * Entry point of the binder: binds a target's @AutoBundleField fields from its own arguments
 * through the generated AutoBundleBindingDispatcher, looked up by name.
 */
public final class AutoBundle {

    private static AutoBundleDispatcher dispatcher;

    private AutoBundle() {
    }

    private static AutoBundleDispatcher getDispatcher() {
        if (dispatcher == null) {
            try {
                dispatcher = (AutoBundleDispatcher) Class.forName("com.zalnevex.autobundle.AutoBundleBindingDispatcher")
                        .newInstance();
            } catch (Exception e) {
                throw new RuntimeException("AutoBundleBindingDispatcher not found", e);
            }
        }
        return dispatcher;
    }

    public static void bind(@NonNull Object target) {
        getDispatcher().bind(target);
    }
}
