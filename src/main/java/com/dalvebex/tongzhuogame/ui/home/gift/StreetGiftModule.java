/*
 * Fills the three injectable fields of a StreetGiftDialog from providers given at construction,
 * with create as a static shortcut for the constructor. injectMembers first rejects a null dialog
 * with a NullPointerException, then calls get() on each provider and assigns selfInfoApi, userRepo
 * and feedApi in that order. The static inject methods each set one field from a provider passed
 * per call, and they skip the null check.
 */
package com.dalvebex.tongzhuogame.ui.home.gift;

import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class StreetGiftModule implements MembersInjector<StreetGiftDialog> {
    
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    
    private final Provider<UserRepo> userRepoProvider;
    
    private final Provider<ImConversationApi> imConversationApiProvider;

    public StreetGiftModule(
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<ImConversationApi> imConversationApiProvider) {

        this.selfInfoApiProvider = selfInfoApiProvider;
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
    }

    public static MembersInjector<StreetGiftDialog> create(
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<UserRepo> userRepoProvider,
            Provider<ImConversationApi> imConversationApiProvider) {
        return new StreetGiftModule(
                selfInfoApiProvider, userRepoProvider, imConversationApiProvider);
    }

    @Override
    public void injectMembers(StreetGiftDialog instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() runs at injection time, so each dialog receives whatever its provider yields at
        // that moment; the ImConversationApi value goes into the field named feedApi.
        instance.selfInfoApi = selfInfoApiProvider.get();
        instance.userRepo = userRepoProvider.get();
        instance.feedApi = imConversationApiProvider.get();
    }

    public static void injectSelfInfoApi(StreetGiftDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
        instance.selfInfoApi = selfInfoApiProvider.get();
    }

    public static void injectUserRepo(StreetGiftDialog instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    /**
     * Targets feedApi, the same field injectMembers fills from imConversationApiProvider.
     */
    public static void injectImConversationApi(StreetGiftDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.feedApi = imConversationApiProvider.get();
    }
}
