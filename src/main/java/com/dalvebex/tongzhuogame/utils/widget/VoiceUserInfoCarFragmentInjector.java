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
 * Same injection as UserInfoCarFragmentInjector, but for VoiceUserInfoCarFragment, with the same
 * nine fields filled in the same order.
 */
public final class VoiceUserInfoCarFragmentInjector implements MembersInjector<VoiceUserInfoCarFragment> {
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
     * Providers are bound by position, and the fifth, a RegionRepository, backs the
     * regionRepository field.
     */
    public VoiceUserInfoCarFragmentInjector(Provider<FollowRepo> provider, Provider<UserInfoApi> provider2, Provider<UserRepo> provider3, Provider<ImConversationApi> provider4, Provider<RegionRepository> provider5, Provider<SelfInfoApi> provider6, Provider<BlacklistsApi> provider7, Provider<ScreenLiveApi> provider8, Provider<EventBus> provider9) {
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
     * Factory that forwards to the constructor; callers must keep the same argument order.
     */
    public static MembersInjector<VoiceUserInfoCarFragment> create(Provider<FollowRepo> provider, Provider<UserInfoApi> provider2, Provider<UserRepo> provider3, Provider<ImConversationApi> provider4, Provider<RegionRepository> provider5, Provider<SelfInfoApi> provider6, Provider<BlacklistsApi> provider7, Provider<ScreenLiveApi> provider8, Provider<EventBus> provider9) {
        return new VoiceUserInfoCarFragmentInjector(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9);
    }

    @Override // dagger.MembersInjector
    public void injectMembers(VoiceUserInfoCarFragment voiceUserInfoCarFragment) {
        // A null fragment throws NullPointerException and no provider is queried.
        if (voiceUserInfoCarFragment != null) {
            // Each get() runs on every injection, so scoping is left to the providers; a throwing
            // provider leaves the later fields unset.
            voiceUserInfoCarFragment.followRepo = this.followRepoProvider.get();
            voiceUserInfoCarFragment.userInfoApi = this.userInfoApiProvider.get();
            voiceUserInfoCarFragment.userRepo = this.userRepoProvider.get();
            voiceUserInfoCarFragment.imConversationApi = this.imConversationApiProvider.get();
            voiceUserInfoCarFragment.regionRepository = this.editProfilePresenterProvider.get();
            voiceUserInfoCarFragment.selfInfoApi = this.selfInfoApiProvider.get();
            voiceUserInfoCarFragment.blacklistsApi = this.blacklistsApiProvider.get();
            voiceUserInfoCarFragment.screenLiveApi = this.screenLiveApiProvider.get();
            voiceUserInfoCarFragment.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * The static single-field injectors skip the null check; a null fragment fails on the
     * assignment.
     */
    public static void injectFollowRepo(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<FollowRepo> provider) {
        voiceUserInfoCarFragment.followRepo = provider.get();
    }

    public static void injectUserInfoApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<UserInfoApi> provider) {
        voiceUserInfoCarFragment.userInfoApi = provider.get();
    }

    public static void injectUserRepo(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<UserRepo> provider) {
        voiceUserInfoCarFragment.userRepo = provider.get();
    }

    public static void injectImConversationApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<ImConversationApi> provider) {
        voiceUserInfoCarFragment.imConversationApi = provider.get();
    }

    /**
     * Named for an edit-profile presenter but assigns regionRepository.
     */
    public static void injectEditProfilePresenter(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<RegionRepository> provider) {
        voiceUserInfoCarFragment.regionRepository = provider.get();
    }

    public static void injectSelfInfoApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<SelfInfoApi> provider) {
        voiceUserInfoCarFragment.selfInfoApi = provider.get();
    }

    public static void injectBlacklistsApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<BlacklistsApi> provider) {
        voiceUserInfoCarFragment.blacklistsApi = provider.get();
    }

    public static void injectScreenLiveApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<ScreenLiveApi> provider) {
        voiceUserInfoCarFragment.screenLiveApi = provider.get();
    }

    public static void injectEventBus(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<EventBus> provider) {
        voiceUserInfoCarFragment.eventBus = provider.get();
    }
}
