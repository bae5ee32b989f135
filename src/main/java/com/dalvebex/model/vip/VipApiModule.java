/*
 * Dagger module that provides the VipApi implementation by passing the interface to an injected
 * Retrofit's create.
 */
package com.dalvebex.model.vip;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class VipApiModule {

    @Provides
    VipApi provideVipApi(Retrofit retrofit) {
        return retrofit.create(VipApi.class);
    }
}
