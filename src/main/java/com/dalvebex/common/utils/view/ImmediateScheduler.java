/*
 * Swaps RxAndroid's main-thread scheduler for the immediate one, so main-thread work runs
 * synchronously on the calling thread once this hook is registered.
 */
package com.dalvebex.common.utils.view;

import rx.Scheduler;
import rx.android.plugins.RxAndroidSchedulersHook;

import rx.schedulers.Schedulers;

public class ImmediateScheduler extends RxAndroidSchedulersHook {

    @Override
    public Scheduler getMainThreadScheduler() {
        return Schedulers.immediate();
    }
}
