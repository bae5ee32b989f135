/*
 * Writes an event bus and a statistic repository into a GameChallengeResultFragment. create wraps
 * the providers in a new injector. injectMembers checks for null and then sets both fields, with
 * one provider get each. The two static methods each set a single field, for callers that hold a
 * provider but no injector.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeResultFragmentMembersInjector implements MembersInjector<GameChallengeResultFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<StatisticRepo> statisticRepoProvider;

    public GameChallengeResultFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<StatisticRepo> statisticRepoProvider) {
        this.eventBusProvider = eventBusProvider;
        this.statisticRepoProvider = statisticRepoProvider;
    }

    public static MembersInjector<GameChallengeResultFragment> create(Provider<EventBus> eventBusProvider, Provider<StatisticRepo> statisticRepoProvider) {
        return new GameChallengeResultFragmentMembersInjector(eventBusProvider, statisticRepoProvider);
    }

    @Override
    public void injectMembers(GameChallengeResultFragment instance) {
        // Fails fast with a message on a null fragment, before either provider's get is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.statisticRepo = statisticRepoProvider.get();
    }

    /**
     * Works like injectMembers for one field but with no null check, so a null fragment fails at
     * the field write.
     */
    public static void injectEventBus(GameChallengeResultFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectStatisticRepo(GameChallengeResultFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
        instance.statisticRepo = statisticRepoProvider.get();
    }
}
