/*
 * Fills the dependency fields of a UserInfoCarFragment from nine javax.inject Providers held by
 * one injector instance. The providers arrive once, through the constructor or create, and are
 * kept in final fields. Each injectMembers call then asks every provider for a value and writes it
 * straight into the fragment's fields, so those fields must be reachable from this package. The
 * static inject methods do the same for a single field and need no injector instance. Nothing is
 * cached here: whether a provider hands out a fresh object or a shared one depends on how that
 * provider was built.
 */
package com.dalvebex.tongzhuogame.utils.widget;

import app.chat.call.ImConversationApi;

import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UserInfoCarFragmentInjector implements MembersInjector<UserInfoCarFragment> {
    /**
     * The providers themselves are stored, not their values, so each injection reads whatever
     * instance the provider returns at that moment rather than one captured at construction.
     */
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<UserInfoApi> userInfoApiProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<RegionRepository> regionRepositoryProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<BlacklistsApi> blacklistsApiProvider;
    private final Provider<ScreenLiveApi> screenLiveApiProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * Parameters come in the same order as in create. A null provider is accepted here and only
     * fails, with a NullPointerException, when injectMembers calls get on it.
     */
    public UserInfoCarFragmentInjector(Provider<FollowRepo> followRepoProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<BlacklistsApi> blacklistsApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<EventBus> eventBusProvider) {
        this.followRepoProvider = followRepoProvider;
        this.userInfoApiProvider = userInfoApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
        this.selfInfoApiProvider = selfInfoApiProvider;
        this.blacklistsApiProvider = blacklistsApiProvider;
        this.screenLiveApiProvider = screenLiveApiProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static factory that returns the injector typed as the MembersInjector interface; it does
     * nothing beyond calling the constructor.
     */
    public static MembersInjector<UserInfoCarFragment> create(Provider<FollowRepo> followRepoProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<BlacklistsApi> blacklistsApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<EventBus> eventBusProvider) {
        return new UserInfoCarFragmentInjector(followRepoProvider, userInfoApiProvider, userRepoProvider, imConversationApiProvider, regionRepositoryProvider, selfInfoApiProvider, blacklistsApiProvider, screenLiveApiProvider, eventBusProvider);
    }

    /**
     * The target is checked before any provider is touched, so a null fragment throws
     * NullPointerException with no provider called. Otherwise the nine fields are set in
     * declaration order with one get call each. If a provider throws partway through, the fields
     * already written stay assigned and the later ones keep their previous values.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(UserInfoCarFragment userInfoCarFragment) {
        if (userInfoCarFragment != null) {
            userInfoCarFragment.followRepo = this.followRepoProvider.get();
            userInfoCarFragment.userInfoApi = this.userInfoApiProvider.get();
            userInfoCarFragment.userRepo = this.userRepoProvider.get();
            userInfoCarFragment.imConversationApi = this.imConversationApiProvider.get();
            userInfoCarFragment.regionRepository = this.regionRepositoryProvider.get();
            userInfoCarFragment.selfInfoApi = this.selfInfoApiProvider.get();
            userInfoCarFragment.blacklistsApi = this.blacklistsApiProvider.get();
            userInfoCarFragment.screenLiveApi = this.screenLiveApiProvider.get();
            userInfoCarFragment.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Sets only followRepo. Unlike injectMembers there is no null check, so a null fragment fails
     * on the field write with a plain NullPointerException. Each static setter below follows the
     * same pattern for its own field.
     */
    public static void injectFollowRepo(UserInfoCarFragment userInfoCarFragment, Provider<FollowRepo> followRepoProvider) {
        userInfoCarFragment.followRepo = followRepoProvider.get();
    }

    public static void injectUserInfoApi(UserInfoCarFragment userInfoCarFragment, Provider<UserInfoApi> userInfoApiProvider) {
        userInfoCarFragment.userInfoApi = userInfoApiProvider.get();
    }

    public static void injectUserRepo(UserInfoCarFragment userInfoCarFragment, Provider<UserRepo> userRepoProvider) {
        userInfoCarFragment.userRepo = userRepoProvider.get();
    }

    public static void injectImConversationApi(UserInfoCarFragment userInfoCarFragment, Provider<ImConversationApi> imConversationApiProvider) {
        userInfoCarFragment.imConversationApi = imConversationApiProvider.get();
    }

    public static void injectRegionRepository(UserInfoCarFragment userInfoCarFragment, Provider<RegionRepository> regionRepositoryProvider) {
        userInfoCarFragment.regionRepository = regionRepositoryProvider.get();
    }

    public static void injectSelfInfoApi(UserInfoCarFragment userInfoCarFragment, Provider<SelfInfoApi> selfInfoApiProvider) {
        userInfoCarFragment.selfInfoApi = selfInfoApiProvider.get();
    }

    public static void injectBlacklistsApi(UserInfoCarFragment userInfoCarFragment, Provider<BlacklistsApi> blacklistsApiProvider) {
        userInfoCarFragment.blacklistsApi = blacklistsApiProvider.get();
    }

    public static void injectScreenLiveApi(UserInfoCarFragment userInfoCarFragment, Provider<ScreenLiveApi> screenLiveApiProvider) {
        userInfoCarFragment.screenLiveApi = screenLiveApiProvider.get();
    }

    /**
     * Like the other single-field setters, it reads its provider once per call, so calling it
     * again replaces eventBus with whatever the provider returns then.
     */
    public static void injectEventBus(UserInfoCarFragment userInfoCarFragment, Provider<EventBus> eventBusProvider) {
        userInfoCarFragment.eventBus = eventBusProvider.get();
    }
}
