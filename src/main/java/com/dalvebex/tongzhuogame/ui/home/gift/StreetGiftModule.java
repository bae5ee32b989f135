package com.dalvebex.tongzhuogame.ui.home.gift;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

/**
 * Writes StreetGiftDialog's three fields from the providers. Each injection calls get() again, so
 * whether instances are shared depends on each provider's scope.
 */
public final class StreetGiftModule implements MembersInjector<StreetGiftDialog> {
    
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    
    private final Provider<UserRepo> userRepoProvider;
    
    private final Provider<ImConversationApi> presenterProvider;

    public StreetGiftModule(
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<ImConversationApi> presenterProvider) {

        this.selfInfoApiProvider = selfInfoApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StreetGiftDialog> create(
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<ImConversationApi> presenterProvider) {
        return new StreetGiftModule(
                selfInfoApiProvider, userRepoProvider, presenterProvider);
    }

    @Override
    public void injectMembers(StreetGiftDialog instance) {
        // Fails fast with a clear message, instead of throwing NullPointerException at the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.selfInfoApi = selfInfoApiProvider.get();
        instance.userRepo = userRepoProvider.get();
        // The value from presenterProvider goes into the field named feedApi; injectPresenter
        // below writes the same field.
        instance.feedApi = presenterProvider.get();
    }

    /**
     * These set one field each and skip the null check that injectMembers does. A null instance
     * throws NullPointerException.
     */
    public static void injectSelfInfoApi(StreetGiftDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
        instance.selfInfoApi = selfInfoApiProvider.get();
    }

    public static void injectUserRepo(StreetGiftDialog instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    public static void injectPresenter(StreetGiftDialog instance, Provider<ImConversationApi> feedApi) {
        instance.feedApi = feedApi.get();
    }
}
