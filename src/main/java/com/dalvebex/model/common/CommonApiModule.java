/*
 * Dagger module that supplies CommonApi as a Retrofit proxy. It is unscoped, so each injection
 * calls create again.
 */
package com.dalvebex.model.common;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class CommonApiModule {

    @Provides
    CommonApi provideCommonService(Retrofit retrofit) {
        return retrofit.create(CommonApi.class);
    }
}
