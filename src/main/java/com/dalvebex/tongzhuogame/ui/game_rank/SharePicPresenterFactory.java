/*
 * Injects three fields of SharePicOutsideFragment, userRepo, shareTracker and eventBus, each from
 * its own provider. The ImConversationApi provider feeds the field named shareTracker, both in
 * injectMembers and in the injectImConversationApi helper. injectMembers checks for a null
 * fragment first. The static helpers each set one field and skip that check. create returns a new
 * injector holding the three providers.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.user_info.UserRepo;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SharePicPresenterFactory implements MembersInjector<SharePicOutsideFragment> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Stores the providers without calling get, so nothing is resolved until injection time.
     */
    public SharePicPresenterFactory(Provider<UserRepo> userRepoProvider,
                                    Provider<ImConversationApi> imConversationApiProvider,
                                    Provider<EventBus> eventBusProvider) {
        this.userRepoProvider = userRepoProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(SharePicOutsideFragment instance) {
        // The null check comes before any provider is read, so a null fragment causes no lookups.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.userRepo = userRepoProvider.get();
        // The ImConversationApi instance lands in shareTracker; no field named after the API is
        // written here.
        instance.shareTracker = imConversationApiProvider.get();
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<SharePicOutsideFragment> create(Provider<UserRepo> userRepoProvider,
                                                                  Provider<ImConversationApi> imConversationApiProvider,
                                                                  Provider<EventBus> eventBusProvider) {
        return new SharePicPresenterFactory(userRepoProvider, imConversationApiProvider, eventBusProvider);
    }

    /**
     * Writes shareTracker, the same field that injectMembers fills from this provider.
     */
    public static void injectImConversationApi(SharePicOutsideFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
        instance.shareTracker = imConversationApiProvider.get();
    }

    public static void injectUserRepo(SharePicOutsideFragment instance, Provider<UserRepo> userRepoProvider) {
        instance.userRepo = userRepoProvider.get();
    }

    public static void injectEventBus(SharePicOutsideFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
