package com.dalvebex.model.ai;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class AiApiModule {

    @Provides
    AiApi provideAiApi(Retrofit retrofit) {
        return retrofit.create(AiApi.class);
    }
}
