package com.ixnefen.pi_iroom.impl;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background thread the room SDK's Android side runs its window events on.
 */
public final class ExecutorProvider {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private ExecutorProvider() {
    }

    public static Executor get() {
        return EXECUTOR;
    }
}
