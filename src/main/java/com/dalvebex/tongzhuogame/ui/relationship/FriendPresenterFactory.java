/*
 * Builds FriendPresenter instances for Dagger. The factory holds one Provider per constructor
 * argument. get() constructs the presenter from fresh provider values and then runs the members
 * injector on it. Here the friend repository comes before the follow repository, which is the
 * reverse of the follower and following factories and matches the FriendPresenter constructor.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FriendPresenterFactory implements Factory<FriendPresenter> {
    /**
     * Applied after construction in get(), so any field injection sees a finished presenter.
     */
    private final MembersInjector<FriendPresenter> friendPresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    /**
     * Kept ahead of the follow repository provider, matching the constructor's parameter order.
     */
    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<FollowRepo> followRepoProvider;

    private final Provider<ChallengeApi> challengeApiProvider;

    private final Provider<ImConversationApi> conversationApiProvider;

    public FriendPresenterFactory(
            MembersInjector<FriendPresenter> friendPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<ChallengeApi> challengeApiProvider,
            Provider<ImConversationApi> conversationApiProvider) {
        this.friendPresenterMembersInjector = friendPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.followRepoProvider = followRepoProvider;
        this.challengeApiProvider = challengeApiProvider;
        this.conversationApiProvider = conversationApiProvider;
    }

    @Override
    public FriendPresenter get() {
        // Each call to get() produces a new presenter and queries every provider once. Whether the
        // results are shared instances is up to the providers.
        return MembersInjectors.injectMembers(friendPresenterMembersInjector, new FriendPresenter(eventBusProvider.get(), friendRepoProvider.get(), followRepoProvider.get(), challengeApiProvider.get(), conversationApiProvider.get()));
    }

    public static Factory<FriendPresenter> create(
            MembersInjector<FriendPresenter> friendPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<ChallengeApi> challengeApiProvider,
            Provider<ImConversationApi> conversationApiProvider) {
        // Stores the providers only; nothing is created until get() runs.
        return new FriendPresenterFactory(friendPresenterMembersInjector, eventBusProvider, friendRepoProvider, followRepoProvider, challengeApiProvider, conversationApiProvider);
    }
}
