/*
 * Dagger module that supplies MeetApi by having the injected Retrofit instance build an
 * implementation of the interface.
 */
package com.dalvebex.model.home_meet;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MeetApiModule {

    @Provides
    MeetApi provideKnockoutApi(Retrofit retrofit) {
        return retrofit.create(MeetApi.class);
    }
}
