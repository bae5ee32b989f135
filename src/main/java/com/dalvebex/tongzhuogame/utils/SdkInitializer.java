package com.dalvebex.tongzhuogame.utils;

import com.dalvebex.common.utils.view.ImmediateComputationScheduler;
import com.dalvebex.common.utils.view.ImmediateScheduler;

import q.v.f_2;

import r.a.c_2;

public final class SdkInitializer {

    private SdkInitializer() {
    }

    /**
     * A registration that was already made throws IllegalStateException. That exception is logged
     * and swallowed, so repeated calls are harmless.
     */
    public static void initErrorHandlers() {
        try {
            f_2.g().a(new ImmediateComputationScheduler());
        } catch (IllegalStateException e) {
            c_2.a(e, "", new Object[0]);
        }
        try {
            q.p.d.a_2.c().a(new ImmediateScheduler());
        } catch (IllegalStateException e) {
            c_2.a(e, "", new Object[0]);
        }
    }

    public static void initErrorHandlersIfAgreed() {
        // Scheduler hooks are installed only under Robolectric, where immediate schedulers keep
        // work on the test thread.
        if (AppEnvUtils.isRobolectric()) {
            try {
                f_2.g().a(new ImmediateComputationScheduler());
            } catch (IllegalStateException e) {
                c_2.a(e, "", new Object[0]);
            }
            try {
                q.p.d.a_2.c().a(new ImmediateScheduler());
            } catch (IllegalStateException e) {
                c_2.a(e, "", new Object[0]);
            }
        }
    }
}
