package com.dalvebex.model.count_limit;

import dagger.Provides;

import p.n_2;

/**
 * Provides CountLimitApi built from the shared n_2 instance.
 */
@dagger.Module
public class CountLimitModule {

    @Provides
    CountLimitApi provideSearchService(n_2 retrofit) {
        return retrofit.a(CountLimitApi.class);
    }

}
