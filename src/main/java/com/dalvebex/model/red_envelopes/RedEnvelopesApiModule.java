package com.dalvebex.model.red_envelopes;

import dagger.Module;
import dagger.Provides;

import p.Retrofit;

@Module
public class RedEnvelopesApiModule {

    @Provides
    RedEnvelopesApi provideRedEnvelopesService(Retrofit retrofit) {
        return retrofit.create(RedEnvelopesApi.class);
    }
}
