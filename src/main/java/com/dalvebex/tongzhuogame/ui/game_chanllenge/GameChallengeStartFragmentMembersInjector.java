package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the start fragment's only injected field, the event bus.
 */
public final class GameChallengeStartFragmentMembersInjector implements MembersInjector<GameChallengeStartFragment> {
    private final Provider<EventBus> eventBus;

    public GameChallengeStartFragmentMembersInjector(Provider<EventBus> eventBus) {
        this.eventBus = eventBus;
    }

    public static MembersInjector<GameChallengeStartFragment> create(Provider<EventBus> eventBus) {
        return new GameChallengeStartFragmentMembersInjector(eventBus);
    }

    @Override
    public void injectMembers(GameChallengeStartFragment instance) {
        // A null fragment fails fast, before the event bus provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
    }

    public static void injectEventBus(GameChallengeStartFragment instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }
}
