/*
 * Builds FollowerPresenter instances for Dagger. The factory holds one Provider per constructor
 * argument. get() takes a value from each provider, calls the constructor, then runs the members
 * injector on the new object before returning it. The static create method bundles the providers
 * into a factory.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import com.dalvebex.model.challenge.ChallengeApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowerPresenterFactory2 implements Factory<FollowerPresenter> {
    /**
     * Applied in get() only after the constructor has returned, so any field injection sees a
     * fully built presenter.
     */
    private final MembersInjector<FollowerPresenter> followerPresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    private final Provider<FollowRepo> followRepoProvider;

    private final Provider<FriendRepo> friendRepoProvider;

    private final Provider<ChallengeApi> challengeApiProvider;

    public FollowerPresenterFactory2(
            MembersInjector<FollowerPresenter> followerPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<ChallengeApi> challengeApiProvider) {
        this.followerPresenterMembersInjector = followerPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
        this.followRepoProvider = followRepoProvider;
        this.friendRepoProvider = friendRepoProvider;
        this.challengeApiProvider = challengeApiProvider;
    }

    @Override
    public FollowerPresenter get() {
        // Each call to get() builds a new presenter and asks every provider once. Whether those
        // providers return shared instances is decided by the providers, not here.
        return MembersInjectors.injectMembers(followerPresenterMembersInjector, new FollowerPresenter(eventBusProvider.get(), followRepoProvider.get(), friendRepoProvider.get(), challengeApiProvider.get()));
    }

    public static Factory<FollowerPresenter> create(
            MembersInjector<FollowerPresenter> followerPresenterMembersInjector,
            Provider<EventBus> eventBusProvider,
            Provider<FollowRepo> followRepoProvider,
            Provider<FriendRepo> friendRepoProvider,
            Provider<ChallengeApi> challengeApiProvider) {
        // Only stores its arguments; no provider is queried until get() runs.
        return new FollowerPresenterFactory2(followerPresenterMembersInjector, eventBusProvider, followRepoProvider, friendRepoProvider, challengeApiProvider);
    }
}
