package com.dalvebex.model.achievement;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AchievementApiModule {

    @Provides
    AchievementApi provideTitleApi(Retrofit retrofit) {
        return retrofit.create(AchievementApi.class);
    }
}
