/*
 * Dagger module that builds DouDiZhuApi from the injected Retrofit, so its calls use that
 * instance's base URL and client.
 */
package com.dalvebex.model.game.doudizhu;

import dagger.Provides;

import retrofit2.Retrofit;

@dagger.Module
public class DouDiZhuModule {

    @Provides
    DouDiZhuApi provideDouDiZhuApi(Retrofit retrofit) {
        return retrofit.create(DouDiZhuApi.class);
    }
}
