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

/**
 * Fills the nine injected fields of a UserInfoCarFragment from the providers given at
 * construction; each provider is asked for a fresh value on every injection.
 */
public final class UserInfoCarFragmentInjector implements MembersInjector<UserInfoCarFragment> {
    private final Provider<FollowRepo> followRepoProvider;
    private final Provider<UserInfoApi> userInfoApiProvider;
    private final Provider<UserRepo> userRepoProvider;
    private final Provider<ImConversationApi> imConversationApiProvider;
    private final Provider<RegionRepository> editProfilePresenterProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<BlacklistsApi> blacklistsApiProvider;
    private final Provider<ScreenLiveApi> screenLiveApiProvider;
    private final Provider<EventBus> eventBusProvider;

    /**
     * Argument order matters: each provider is bound to the field in the same position, so
     * swapping two of the same type would silently cross-wire them.
     */
    public UserInfoCarFragmentInjector(Provider<FollowRepo> provider, Provider<UserInfoApi> provider2, Provider<UserRepo> provider3, Provider<ImConversationApi> provider4, Provider<RegionRepository> provider5, Provider<SelfInfoApi> provider6, Provider<BlacklistsApi> provider7, Provider<ScreenLiveApi> provider8, Provider<EventBus> provider9) {
        this.followRepoProvider = provider;
        this.userInfoApiProvider = provider2;
        this.userRepoProvider = provider3;
        this.imConversationApiProvider = provider4;
        this.editProfilePresenterProvider = provider5;
        this.selfInfoApiProvider = provider6;
        this.blacklistsApiProvider = provider7;
        this.screenLiveApiProvider = provider8;
        this.eventBusProvider = provider9;
    }

    /**
     * Factory that only forwards to the constructor, with the same positional order of providers.
     */
    public static MembersInjector<UserInfoCarFragment> create(Provider<FollowRepo> provider, Provider<UserInfoApi> provider2, Provider<UserRepo> provider3, Provider<ImConversationApi> provider4, Provider<RegionRepository> provider5, Provider<SelfInfoApi> provider6, Provider<BlacklistsApi> provider7, Provider<ScreenLiveApi> provider8, Provider<EventBus> provider9) {
        return new UserInfoCarFragmentInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(UserInfoCarFragment userInfoCarFragment) {
        // A null target is rejected with NullPointerException before any provider is called, so no
        // provider is touched for a null fragment.
        if (userInfoCarFragment != null) {
            // Fields are set in declaration order; if a provider throws, the fields before it stay
            // set and the ones after it stay unset.
            userInfoCarFragment.followRepo = this.followRepoProvider.get();
            userInfoCarFragment.userInfoApi = this.userInfoApiProvider.get();
            userInfoCarFragment.userRepo = this.userRepoProvider.get();
            userInfoCarFragment.imConversationApi = this.imConversationApiProvider.get();
            // The RegionRepository provider is stored under the name editProfilePresenterProvider,
            // but it fills the regionRepository field.
            userInfoCarFragment.regionRepository = this.editProfilePresenterProvider.get();
            userInfoCarFragment.selfInfoApi = this.selfInfoApiProvider.get();
            userInfoCarFragment.blacklistsApi = this.blacklistsApiProvider.get();
            userInfoCarFragment.screenLiveApi = this.screenLiveApiProvider.get();
            userInfoCarFragment.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * The static inject methods set a single field, with no null check on the fragment, so a null
     * target fails on the field write.
     */
    public static void injectFollowRepo(UserInfoCarFragment userInfoCarFragment, Provider<FollowRepo> provider) {
        userInfoCarFragment.followRepo = provider.get();
    }

    public static void injectUserInfoApi(UserInfoCarFragment userInfoCarFragment, Provider<UserInfoApi> provider) {
        userInfoCarFragment.userInfoApi = provider.get();
    }

    public static void injectUserRepo(UserInfoCarFragment userInfoCarFragment, Provider<UserRepo> provider) {
        userInfoCarFragment.userRepo = provider.get();
    }

    public static void injectImConversationApi(UserInfoCarFragment userInfoCarFragment, Provider<ImConversationApi> provider) {
        userInfoCarFragment.imConversationApi = provider.get();
    }

    /**
     * Despite its name, this sets regionRepository from a RegionRepository provider.
     */
    public static void injectEditProfilePresenter(UserInfoCarFragment userInfoCarFragment, Provider<RegionRepository> provider) {
        userInfoCarFragment.regionRepository = provider.get();
    }

    public static void injectSelfInfoApi(UserInfoCarFragment userInfoCarFragment, Provider<SelfInfoApi> provider) {
        userInfoCarFragment.selfInfoApi = provider.get();
    }

    public static void injectBlacklistsApi(UserInfoCarFragment userInfoCarFragment, Provider<BlacklistsApi> provider) {
        userInfoCarFragment.blacklistsApi = provider.get();
    }

    public static void injectScreenLiveApi(UserInfoCarFragment userInfoCarFragment, Provider<ScreenLiveApi> provider) {
        userInfoCarFragment.screenLiveApi = provider.get();
    }

    public static void injectEventBus(UserInfoCarFragment userInfoCarFragment, Provider<EventBus> provider) {
        userInfoCarFragment.eventBus = provider.get();
    }
}
