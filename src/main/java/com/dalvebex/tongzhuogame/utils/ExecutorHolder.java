/*
 * Lazily creates one single-thread executor and hands the same instance to every caller.
 */
package com.dalvebex.tongzhuogame.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    private static Executor executor;

    private ExecutorHolder() {
    }

    public static Executor getExecutor() {
        // After the first call creates it, later calls reuse it, so submitted tasks run one at a
        // time in order.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

}
