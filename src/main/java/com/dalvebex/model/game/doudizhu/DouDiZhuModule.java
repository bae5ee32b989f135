package com.dalvebex.model.game.doudizhu;

import dagger.Provides;

import p.n_2;

@dagger.Module
public class DouDiZhuModule {

    @Provides
    DouDiZhuApi provideDouDiZhuApi(n_2 retrofit) {
        return retrofit.a(DouDiZhuApi.class);
    }
}
