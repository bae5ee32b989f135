package com.dalvebex.model.auth;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class TokenApiModule {

    @Provides
    TokenService provideTokenService(Retrofit retrofit) {
        return retrofit.create(TokenService.class);
    }
}
