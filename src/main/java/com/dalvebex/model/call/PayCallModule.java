package com.dalvebex.model.call;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class PayCallModule {

    @Provides
    PayCallApi providePayCallApi(Retrofit retrofit) {
        return retrofit.create(PayCallApi.class);
    }
}
