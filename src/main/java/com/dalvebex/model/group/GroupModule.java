/*
 * Dagger module that supplies GroupApi as an implementation that the injected Retrofit creates
 * from the interface.
 */
package com.dalvebex.model.group;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class GroupModule {

    @Provides
    GroupApi provideGroupApi(Retrofit retrofit) {
        return retrofit.create(GroupApi.class);
    }

}
