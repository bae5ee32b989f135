/*
 * Lets Dagger supply StatisticApi by having the injected Retrofit build an implementation of the
 * interface.
 */
package com.dalvebex.model.statistic;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class StatisticApiModule {

    @Provides
    StatisticApi provideStatisticApi(Retrofit retrofit) {
        return retrofit.create(StatisticApi.class);
    }
}
