/*
 * Dagger module that creates ThirdPartyGameApi from the injected Retrofit for the repository that
 * loads third-party game data.
 */
package com.dalvebex.model.game.third_party;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class ThirdPartyGameModule {

    @Provides
    ThirdPartyGameApi provideThirdPartyApi(Retrofit retrofit) {
        return retrofit.create(ThirdPartyGameApi.class);
    }
}
