/*
 * Writes an event bus into a GameChallengeStartFragment. injectMembers checks for null and then
 * sets the field. The static injectEventBus does the same write without the null check.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeStartFragmentMembersInjector implements MembersInjector<GameChallengeStartFragment> {
    private final Provider<EventBus> eventBusProvider;

    public GameChallengeStartFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<GameChallengeStartFragment> create(Provider<EventBus> eventBusProvider) {
        return new GameChallengeStartFragmentMembersInjector(eventBusProvider);
    }

    @Override
    public void injectMembers(GameChallengeStartFragment instance) {
        // A null fragment fails here, before the provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Takes a fresh get; a null fragment fails at the field write.
     */
    public static void injectEventBus(GameChallengeStartFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
