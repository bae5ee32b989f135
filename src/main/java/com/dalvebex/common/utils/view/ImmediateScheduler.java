package com.dalvebex.common.utils.view;

import q.j_2;
import q.p.d.b_2;

import rx.schedulers.Schedulers;

/**
 * Returns Schedulers.immediate(), so scheduled work runs synchronously on the calling thread.
 */
public class ImmediateScheduler extends b_2 {

    @Override
    public j_2 a() {
        return Schedulers.immediate();
    }
}
