package com.dalvebex.tongzhuogame.ui.play_game;

import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

/**
 * Fills the injected fields of a UserCardFragment from five providers; each provider is read once
 * per injection.
 */
public final class UserCardFragment_MembersInjector implements MembersInjector<UserCardFragment> {
    private final Provider<UserRepo> userRepoProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<FollowRepo> followRepoProvider;

    private final Provider<RegionRepository> profileEditorProvider;

    private final Provider<ImConversationApi> helperProvider;

    public UserCardFragment_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<FriendRepo> friendRepoProvider, Provider<FollowRepo> followRepoProvider, Provider<RegionRepository> profileEditorProvider, Provider<ImConversationApi> helperProvider) {
        this.userRepoProvider = userRepoProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.followRepoProvider = followRepoProvider;
        this.profileEditorProvider = profileEditorProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Static factory; returns a new injector over the same providers.
     */
    public static MembersInjector<UserCardFragment> create(Provider<UserRepo> userRepoProvider, Provider<FriendRepo> friendRepoProvider, Provider<FollowRepo> followRepoProvider, Provider<RegionRepository> profileEditorProvider, Provider<ImConversationApi> helperProvider) {
        return new UserCardFragment_MembersInjector(userRepoProvider, friendRepoProvider, followRepoProvider, profileEditorProvider, helperProvider);
    }

    @Override
    public void injectMembers(UserCardFragment instance) {
        // A null target is rejected up front so no provider is called for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are assigned in declaration order; each get() may return a fresh or shared
            // instance depending on the provider.
            instance.userRepo = userRepoProvider.get();
            instance.friendRepo = friendRepoProvider.get();
            instance.followRepo = followRepoProvider.get();
            // The provider named profileEditorProvider fills the regionRepo field; the names
            // differ but the type is RegionRepository.
            instance.locationRepo = profileEditorProvider.get();
            // The provider named helperProvider fills imConversationApi.
            instance.tracker = helperProvider.get();
        }
    }

    /**
     * Static single-field injectors; unlike injectMembers they do not check the instance for null.
     */
    public static void injectUserRepo(UserCardFragment instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    public static void injectFriendRepo(UserCardFragment instance, Provider<FriendRepo> friendRepoProvider) {
        instance.friendRepo = friendRepoProvider.get();
    }

    public static void injectFollowRepo(UserCardFragment instance, Provider<FollowRepo> followRepoProvider) {
        instance.followRepo = followRepoProvider.get();
    }

    public static void injectProfileEditor(UserCardFragment instance, Provider<RegionRepository> profileEditorProvider) {
        instance.locationRepo = profileEditorProvider.get();
    }

    public static void injectHelper(UserCardFragment instance, Provider<ImConversationApi> helperProvider) {
        instance.tracker = helperProvider.get();
    }
}
