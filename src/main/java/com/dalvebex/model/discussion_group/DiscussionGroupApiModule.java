package com.dalvebex.model.discussion_group;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class DiscussionGroupApiModule {

    /**
     * Every injection that uses this provider makes a new service proxy from the Retrofit instance.
     */
    @Provides
    DiscussionGroupApi provideDiscussionGroupService(Retrofit retrofit) {
        return retrofit.create(DiscussionGroupApi.class);
    }
}
