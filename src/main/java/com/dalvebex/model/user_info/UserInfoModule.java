package com.dalvebex.model.user_info;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

/**
 * Builds the user Retrofit interfaces from the app's Retrofit.
 */
@Module
public class UserInfoModule {

    @Provides
    UserInfoApi provideUserInfoApi(Retrofit retrofit) {
        return retrofit.create(UserInfoApi.class);
    }

    @Provides
    SelfInfoApi provideSelfInfoApi(Retrofit retrofit) {
        return retrofit.create(SelfInfoApi.class);
    }

    @Provides
    SelfApi provideSelfApi(Retrofit retrofit) {
        return retrofit.create(SelfApi.class);
    }

    @Provides
    FollowApi provideFollowingApi(Retrofit retrofit) {
        return retrofit.create(FollowApi.class);
    }

    @Provides
    FriendInfoApi provideFriendInfoApi(Retrofit retrofit) {
        return retrofit.create(FriendInfoApi.class);
    }

    @Provides
    FriendshipApi provideFriendshipApi(Retrofit retrofit) {
        return retrofit.create(FriendshipApi.class);
    }
}
