/*
 * Builds FollowingPresenter instances for Dagger. The factory keeps one Provider per constructor
 * argument, including the ImConversationApi one. get() creates the presenter from fresh provider
 * values and then applies the members injector. create only packages the providers into a factory.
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

public final class FollowingPresenterFactory implements Factory<FollowingPresenter> {
    /**
     * Runs on each new presenter after construction, so any field injection happens on a fully
     * built object.
     */
    private final MembersInjector<FollowingPresenter> followingPresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<FollowRepo> followRepoProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<ChallengeApi> challengeApiProvider;

    /**
     * Supplies the chat API that deleteFollowing uses for the relationship-end message.
     */
    private final Provider<ImConversationApi> conversationApiProvider;

    public FollowingPresenterFactory(
            MembersInjector<FollowingPresenter> followingPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<ChallengeApi> challengeApiProvider,
            Provider<ImConversationApi> conversationApiProvider) {
        this.followingPresenterMembersInjector = followingPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.followRepoProvider = followRepoProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.challengeApiProvider = challengeApiProvider;
        this.conversationApiProvider = conversationApiProvider;
    }

    @Override
    public FollowingPresenter get() {
        // Each call to get() makes a new presenter and queries every provider once. The argument
        // order matches the FollowingPresenter constructor.
        return MembersInjectors.injectMembers(followingPresenterMembersInjector, new FollowingPresenter(eventBusProvider.get(), followRepoProvider.get(), friendRepoProvider.get(), challengeApiProvider.get(), conversationApiProvider.get()));
    }

    public static Factory<FollowingPresenter> create(
            MembersInjector<FollowingPresenter> followingPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<ChallengeApi> challengeApiProvider,
            Provider<ImConversationApi> conversationApiProvider) {
        // Stores its arguments only; no provider is queried until get() is called.
        return new FollowingPresenterFactory(followingPresenterMembersInjector, eventBusProvider, followRepoProvider, friendRepoProvider, challengeApiProvider, conversationApiProvider);
    }
}
