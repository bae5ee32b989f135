/*
 * Dagger module that builds the challenge API from the shared Retrofit instance.
 */
package com.dalvebex.model.game.challenge;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class GameChallengeApiModule {

    @Provides
    GameChallengeApi provideGameChallengeApi(Retrofit retrofit) {
        return retrofit.create(GameChallengeApi.class);
    }
}
