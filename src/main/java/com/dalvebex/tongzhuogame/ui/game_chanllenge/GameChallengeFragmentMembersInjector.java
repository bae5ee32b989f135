/*
 * Writes an event bus, Android Resources and a statistic repository into a GameChallengeFragment's
 * injected fields. create wraps the three providers in a new injector. injectMembers checks for
 * null and then sets all three fields, calling each provider's get once. The static inject methods
 * each set a single field from their own provider, for callers that have providers but no injector
 * instance. Whether two gets return the same object is up to the provider, not this code.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.content.res.Resources;

import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeFragmentMembersInjector implements MembersInjector<GameChallengeFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<StatisticRepo> statisticRepoProvider;

    public GameChallengeFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<StatisticRepo> statisticRepoProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.statisticRepoProvider = statisticRepoProvider;
    }

    public static MembersInjector<GameChallengeFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<StatisticRepo> statisticRepoProvider) {
        return new GameChallengeFragmentMembersInjector(eventBusProvider, resourcesProvider, statisticRepoProvider);
    }

    @Override
    public void injectMembers(GameChallengeFragment instance) {
        // Fails fast on a null fragment, before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.statisticRepo = statisticRepoProvider.get();
    }

    /**
     * Each static inject method writes one field from a fresh get call. Unlike injectMembers it
     * does not check for null, so a null fragment fails at the field write.
     */
    public static void injectEventBus(GameChallengeFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(GameChallengeFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectStatisticRepo(GameChallengeFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
        instance.statisticRepo = statisticRepoProvider.get();
    }
}
