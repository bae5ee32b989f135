package com.dalvebex.model.knockout;

import dagger.Module;
import dagger.Provides;

import p.n_2;

/**
 * Dagger module that builds KnockoutApi from the injected n_2 instance.
 */
@Module
public class KnockoutApiModule {

    @Provides
    KnockoutApi provideKnockoutApi(n_2 retrofit) {
        // The API instance is created by n_2 from the interface, not written by hand.
        return retrofit.a(KnockoutApi.class);
    }

}
