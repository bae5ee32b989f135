/*
 * Dagger module that builds the InviteApi implementation from the injected Retrofit instance.
 */
package com.dalvebex.model.invite;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class InviteApiModule {

    @Provides
    InviteApi provideInviteApi(Retrofit retrofit) {
        return retrofit.create(InviteApi.class);
    }
}
