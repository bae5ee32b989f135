package com.dalvebex.model.count_limit;

import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Provides CountLimitApi built from the shared Retrofit instance.
 */
@dagger.Module
public class CountLimitModule {

    @Provides
    CountLimitApi provideSearchService(Retrofit retrofit) {
        return retrofit.create(CountLimitApi.class);
    }

}
