/*
 * Supplies a VoiceUserInfoCarFragment with the same nine dependencies as the non-voice user card:
 * follow and user repositories, user and self info APIs, IM conversation, region, blacklist and
 * screen-live APIs, and an EventBus. One injector instance keeps a javax.inject Provider for each.
 * injectMembers pulls one value from every provider and assigns it directly to the matching
 * fragment field, so the fragment has to expose those fields to this package. The static inject
 * methods assign one field at a time from a provider passed in by the caller. Whether two
 * injections share an object is decided by each provider, not by this class.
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

public final class VoiceUserInfoCarFragmentInjector implements MembersInjector<VoiceUserInfoCarFragment> {
    /**
     * Each field keeps a Provider rather than a resolved dependency, deferring the get call until
     * a fragment is actually injected.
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
     * Only stores references; nothing is validated, so a null provider goes unnoticed until its
     * get call inside injectMembers throws.
     */
    public VoiceUserInfoCarFragmentInjector(Provider<FollowRepo> followRepoProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<BlacklistsApi> blacklistsApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<EventBus> eventBusProvider) {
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
     * Convenience factory with the constructor's parameter order; callers receive the
     * MembersInjector interface instead of the concrete class.
     */
    public static MembersInjector<VoiceUserInfoCarFragment> create(Provider<FollowRepo> followRepoProvider, Provider<UserInfoApi> userInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<RegionRepository> regionRepositoryProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<BlacklistsApi> blacklistsApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<EventBus> eventBusProvider) {
        return new VoiceUserInfoCarFragmentInjector(followRepoProvider, userInfoApiProvider, userRepoProvider, imConversationApiProvider, regionRepositoryProvider, selfInfoApiProvider, blacklistsApiProvider, screenLiveApiProvider, eventBusProvider);
    }

    /**
     * The null check runs first, so a null fragment raises NullPointerException with the message
     * below before any provider is queried. For a real fragment the nine assignments run top to
     * bottom, one provider get per field. An exception from any provider stops the sequence,
     * leaving earlier fields filled and later ones unchanged.
     */
    @Override // dagger.MembersInjector
    public void injectMembers(VoiceUserInfoCarFragment voiceUserInfoCarFragment) {
        if (voiceUserInfoCarFragment != null) {
            voiceUserInfoCarFragment.followRepo = this.followRepoProvider.get();
            voiceUserInfoCarFragment.userInfoApi = this.userInfoApiProvider.get();
            voiceUserInfoCarFragment.userRepo = this.userRepoProvider.get();
            voiceUserInfoCarFragment.imConversationApi = this.imConversationApiProvider.get();
            voiceUserInfoCarFragment.regionRepository = this.regionRepositoryProvider.get();
            voiceUserInfoCarFragment.selfInfoApi = this.selfInfoApiProvider.get();
            voiceUserInfoCarFragment.blacklistsApi = this.blacklistsApiProvider.get();
            voiceUserInfoCarFragment.screenLiveApi = this.screenLiveApiProvider.get();
            voiceUserInfoCarFragment.eventBus = this.eventBusProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Single-field variant for followRepo. It has no null guard, so passing a null fragment fails
     * at the assignment itself; the remaining static setters behave alike for their own fields.
     */
    public static void injectFollowRepo(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<FollowRepo> followRepoProvider) {
        voiceUserInfoCarFragment.followRepo = followRepoProvider.get();
    }

    public static void injectUserInfoApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<UserInfoApi> userInfoApiProvider) {
        voiceUserInfoCarFragment.userInfoApi = userInfoApiProvider.get();
    }

    public static void injectUserRepo(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<UserRepo> userRepoProvider) {
        voiceUserInfoCarFragment.userRepo = userRepoProvider.get();
    }

    public static void injectImConversationApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<ImConversationApi> imConversationApiProvider) {
        voiceUserInfoCarFragment.imConversationApi = imConversationApiProvider.get();
    }

    public static void injectRegionRepository(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<RegionRepository> regionRepositoryProvider) {
        voiceUserInfoCarFragment.regionRepository = regionRepositoryProvider.get();
    }

    public static void injectSelfInfoApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<SelfInfoApi> selfInfoApiProvider) {
        voiceUserInfoCarFragment.selfInfoApi = selfInfoApiProvider.get();
    }

    public static void injectBlacklistsApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<BlacklistsApi> blacklistsApiProvider) {
        voiceUserInfoCarFragment.blacklistsApi = blacklistsApiProvider.get();
    }

    public static void injectScreenLiveApi(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<ScreenLiveApi> screenLiveApiProvider) {
        voiceUserInfoCarFragment.screenLiveApi = screenLiveApiProvider.get();
    }

    /**
     * Each call performs a fresh get on the given provider, so repeated calls may replace the
     * fragment's eventBus with a different instance if the provider is unscoped.
     */
    public static void injectEventBus(VoiceUserInfoCarFragment voiceUserInfoCarFragment, Provider<EventBus> eventBusProvider) {
        voiceUserInfoCarFragment.eventBus = eventBusProvider.get();
    }
}
