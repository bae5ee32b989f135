package com.dalvebex.model.blacklists;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class BlacklistsApiModule {

    @Provides
    BlacklistsApi provideBlacklistsApi(Retrofit retrofit) {
        return retrofit.create(BlacklistsApi.class);
    }
}
