package com.dalvebex.model.challenge;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class ChallengeApiModule {

    @Provides
    ChallengeApi provideChallengeService(Retrofit retrofit) {
        return retrofit.create(ChallengeApi.class);
    }
}
