package com.dalvebex.model.discussion_group;

import dagger.Module;
import dagger.Provides;

import p.n_2;

@Module
public class DiscussionGroupApiModule {

    /**
     * Every injection that uses this provider makes a new service proxy from the n_2 instance.
     */
    @Provides
    DiscussionGroupApi provideDiscussionGroupService(n_2 retrofit) {
        return retrofit.a(DiscussionGroupApi.class);
    }
}
