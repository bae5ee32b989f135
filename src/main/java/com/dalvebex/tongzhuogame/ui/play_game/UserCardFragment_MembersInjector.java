/*
 * Fills the dependency fields of a UserCardFragment from five providers, one provider per field.
 * The providers are fixed when the injector is built through the constructor or create.
 * injectMembers later asks each provider for a value and writes it straight into the fragment's
 * fields, so those fields must stay visible from this package. The static inject methods do the
 * same for one field at a time, using a provider passed as an argument instead of the stored ones.
 */
package com.dalvebex.tongzhuogame.ui.play_game;

import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class UserCardFragment_MembersInjector implements MembersInjector<UserCardFragment> {
    private final Provider<UserRepo> userRepoProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<FollowRepo> followRepoProvider;

    private final Provider<RegionRepository> regionRepositoryProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    public UserCardFragment_MembersInjector(Provider<UserRepo> userRepoProvider, Provider<FriendRepo> friendRepoProvider, Provider<FollowRepo> followRepoProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<ImConversationApi> imConversationApiProvider) {
        this.userRepoProvider = userRepoProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.followRepoProvider = followRepoProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface so
     * callers need not name this class.
     */
    public static MembersInjector<UserCardFragment> create(Provider<UserRepo> userRepoProvider, Provider<FriendRepo> friendRepoProvider, Provider<FollowRepo> followRepoProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<ImConversationApi> imConversationApiProvider) {
        return new UserCardFragment_MembersInjector(userRepoProvider, friendRepoProvider, followRepoProvider, regionRepositoryProvider, imConversationApiProvider);
    }

    @Override
    public void injectMembers(UserCardFragment instance) {
        // A null fragment is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.userRepo = userRepoProvider.get();
            instance.friendRepo = friendRepoProvider.get();
            instance.followRepo = followRepoProvider.get();
            // The RegionRepository value goes into the field named locationRepo, so renaming
            // either side means updating this line and injectLocationRepo together.
            instance.locationRepo = regionRepositoryProvider.get();
            instance.imConversationApi = imConversationApiProvider.get();
        }
    }

    public static void injectUserRepo(UserCardFragment instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    public static void injectFriendRepo(UserCardFragment instance, Provider<FriendRepo> friendRepoProvider) {
        instance.friendRepo = friendRepoProvider.get();
    }

    public static void injectFollowRepo(UserCardFragment instance, Provider<FollowRepo> followRepoProvider) {
        instance.followRepo = followRepoProvider.get();
    }

    public static void injectLocationRepo(UserCardFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
        instance.locationRepo = regionRepositoryProvider.get();
    }

    public static void injectImConversationApi(UserCardFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.imConversationApi = imConversationApiProvider.get();
    }
}
