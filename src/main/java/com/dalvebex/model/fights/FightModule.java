/*
 * Dagger module that supplies FightsApi by having Retrofit create an implementation of that
 * interface.
 */
package com.dalvebex.model.fights;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class FightModule {

    @Provides
    FightsApi provideFightsApi(Retrofit retrofit) {
        return retrofit.create(FightsApi.class);
    }
}
