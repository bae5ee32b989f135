package com.dalvebex.model.invite;

import dagger.Module;
import dagger.Provides;

import client.ApiClient;

@Module
public class InviteApiModule {

    @Provides
    InviteApi provideInviteApi(ApiClient retrofit) {
        return retrofit.create(InviteApi.class);
    }
}
