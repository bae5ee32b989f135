/*
 * Swaps RxJava's computation scheduler for the immediate one, so computation work runs
 * synchronously on the subscribing thread once this hook is registered.
 */
package com.dalvebex.common.utils.view;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;

import rx.schedulers.Schedulers;

public class ImmediateComputationScheduler extends RxJavaSchedulersHook {

    @Override
    public Scheduler getComputationScheduler() {
        return Schedulers.immediate();
    }
}
