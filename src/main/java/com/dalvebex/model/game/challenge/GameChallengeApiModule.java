package com.dalvebex.model.game.challenge;

import dagger.Provides;

import p.n_2;

@dagger.Module
public class GameChallengeApiModule {

    @Provides
    GameChallengeApi provideGameChallengeApi(n_2 retrofit) {
        return retrofit.a(GameChallengeApi.class);
    }
}
