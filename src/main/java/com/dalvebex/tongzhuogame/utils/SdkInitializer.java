/*
 * Registers scheduler hooks from ImmediateComputationScheduler and ImmediateScheduler with the
 * RxJava and RxAndroid plugin registries. initErrorHandlers always tries both, while
 * initErrorHandlersIfAgreed does so only when running under Robolectric.
 */
package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.view.ImmediateComputationScheduler;
import com.dalvebex.common.utils.view.ImmediateScheduler;

import rx.android.plugins.RxAndroidPlugins;
import rx.plugins.RxJavaPlugins;

import timber.log.Timber;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    public static void initErrorHandlers() {
        try {
            // Each registry accepts one schedulers hook and throws IllegalStateException if one is
            // already set, so repeat calls only log at debug level.
            RxJavaPlugins.getInstance().registerSchedulersHook(new ImmediateComputationScheduler());
        } catch (IllegalStateException e) {
            Timber.d(e, "");
        }
        try {
            RxAndroidPlugins.getInstance().registerSchedulersHook(new ImmediateScheduler());
        } catch (IllegalStateException e) {
            Timber.d(e, "");
        }
    }

    public static void initErrorHandlersIfAgreed() {
        // Outside Robolectric this method registers nothing.
        if (AppEnvUtils.isRobolectric()) {
            try {
                RxJavaPlugins.getInstance().registerSchedulersHook(new ImmediateComputationScheduler());
            } catch (IllegalStateException e) {
                Timber.d(e, "");
            }
            try {
                RxAndroidPlugins.getInstance().registerSchedulersHook(new ImmediateScheduler());
            } catch (IllegalStateException e) {
                Timber.d(e, "");
            }
        }
    }
}
