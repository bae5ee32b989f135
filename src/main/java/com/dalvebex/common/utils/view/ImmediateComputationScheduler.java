package com.dalvebex.common.utils.view;

import q.j_2;
import q.v.g_2;

import rx.schedulers.Schedulers;

/**
 * Returns Schedulers.immediate(), so work runs synchronously on the calling thread.
 */
public class ImmediateComputationScheduler extends g_2 {

    @Override
    public j_2 b() {
        return Schedulers. immediate();
    }
}
