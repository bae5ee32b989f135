package com.dalvebex.model.common;

import dagger.Module;
import dagger.Provides;

import p.n_2;

@Module
public class CommonApiModule {

    /**
     * Builds the CommonApi implementation from the injected retrofit instance.
     */
    @Provides
    CommonApi provideCommonService(n_2 retrofit) {
        return retrofit.a(CommonApi.class);
    }
}
