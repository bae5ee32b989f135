package com.dalvebex.model.vip;

import dagger.Module;
import dagger.Provides;

import p.n_2;

@Module
public class VipApiModule {

    @Provides
    VipApi provideVipApi(n_2 retrofit) {
        return retrofit.a(VipApi.class);
    }
}
