/*
 * Builds FriendSharePresenter for Dagger. Each get() asks every provider for a value, passes the
 * values to the presenter's constructor and then runs the members injector on the new instance.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.Context;

import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.user_info.FriendRepo;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import game.dalvebex.im.provider.group.GroupDataFetcher;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FriendSharePresenterFactory implements Factory<FriendSharePresenter> {
    /**
     * Applied to each presenter after construction to fill any injected members.
     */
    private final MembersInjector<FriendSharePresenter> membersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<ChallengeApi> challengeApiProvider;

    private final Provider<ImConversationApi> imConversationApiProvider;

    private final Provider<GroupDataFetcher> groupDataFetcherProvider;

    private final Provider<Context> contextProvider;

    /**
     * Only stores the providers. Nothing is resolved until get() is called.
     */
    public FriendSharePresenterFactory(MembersInjector<FriendSharePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FriendRepo> friendRepoProvider, Provider<ChallengeApi> challengeApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<GroupDataFetcher> groupDataFetcherProvider, Provider<Context> contextProvider) {
        this.membersInjector = membersInjector;
        this.eventBusProvider = eventBusProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.challengeApiProvider = challengeApiProvider;
        this.imConversationApiProvider = imConversationApiProvider;
        this.groupDataFetcherProvider = groupDataFetcherProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FriendSharePresenter get() {
        // The arguments follow the constructor's order: EventBus, FriendRepo, ChallengeApi,
        // ImConversationApi, GroupDataFetcher, Context. The instance returned by injectMembers is
        // what callers receive.
        return MembersInjectors.injectMembers(membersInjector, new FriendSharePresenter(eventBusProvider.get(), friendRepoProvider.get(), challengeApiProvider.get(), imConversationApiProvider.get(), groupDataFetcherProvider.get(), contextProvider.get()));
    }

    /**
     * Each call returns a new factory wrapping the given providers.
     */
    public static Factory<FriendSharePresenter> create(MembersInjector<FriendSharePresenter> membersInjector, Provider<EventBus> eventBusProvider, Provider<FriendRepo> friendRepoProvider, Provider<ChallengeApi> challengeApiProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<GroupDataFetcher> groupDataFetcherProvider, Provider<Context> contextProvider) {
        return new FriendSharePresenterFactory(membersInjector, eventBusProvider, friendRepoProvider, challengeApiProvider, imConversationApiProvider, groupDataFetcherProvider, contextProvider);
    }
}
