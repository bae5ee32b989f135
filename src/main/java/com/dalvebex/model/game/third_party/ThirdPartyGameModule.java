package com.dalvebex.model.game.third_party;

import dagger.Provides;

import p.n_2;

@dagger.Module
public class ThirdPartyGameModule {

    @Provides
    ThirdPartyGameApi provideThirdPartyApi(n_2 retrofit) {
        return retrofit.a(ThirdPartyGameApi.class);
    }
}
