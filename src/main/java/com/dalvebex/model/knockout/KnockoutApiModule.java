package com.dalvebex.model.knockout;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Dagger module that builds KnockoutApi from the injected Retrofit instance.
 */
@Module
public class KnockoutApiModule {

    @Provides
    KnockoutApi provideKnockoutApi(Retrofit retrofit) {
        // The API instance is created by Retrofit from the interface, not written by hand.
        return retrofit.create(KnockoutApi.class);
    }

}
