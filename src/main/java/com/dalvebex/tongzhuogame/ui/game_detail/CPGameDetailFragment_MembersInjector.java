/*
 * Supplies a Dagger MembersInjector that fills the injectable fields of CPGameDetailFragment from
 * three providers it keeps from construction. injectMembers asks each provider for a value on
 * every call and writes it straight into the fragment's fields, so the fragment must already
 * exist. The static inject methods do the same for one field with a provider the caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CPGameDetailFragment_MembersInjector implements MembersInjector<CPGameDetailFragment> {
    private final Provider<GameApi> gameApiProvider;
    private final Provider<EventBus> eventBusProvider;
    private final Provider<StatisticRepo> statisticRepoProvider;

    /**
     * Only stores the providers. No provider is asked for a value until an injection actually
     * runs.
     */
    public CPGameDetailFragment_MembersInjector(Provider<GameApi> gameApiProvider, Provider<EventBus> eventBusProvider, Provider<StatisticRepo> statisticRepoProvider) {
        this.gameApiProvider = gameApiProvider;
        this.eventBusProvider = eventBusProvider;
        this.statisticRepoProvider = statisticRepoProvider;
    }

    public static MembersInjector<CPGameDetailFragment> create(Provider<GameApi> gameApiProvider, Provider<EventBus> eventBusProvider, Provider<StatisticRepo> statisticRepoProvider) {
        return new CPGameDetailFragment_MembersInjector(gameApiProvider, eventBusProvider, statisticRepoProvider);
    }

    @Override
    public void injectMembers(CPGameDetailFragment instance) {
        // A null target is rejected before any provider is called, so no dependency is created for
        // nothing.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Values are taken in field order, one get() per field per call. Injecting the same
            // fragment twice replaces each field with whatever the providers return the second
            // time.
            instance.gameApi = this.gameApiProvider.get();
            instance.eventBus = this.eventBusProvider.get();
            instance.statisticRepo = this.statisticRepoProvider.get();
        }
    }

    /**
     * Each of these helpers sets exactly one field and leaves the fragment's other fields as they
     * were.
     */
    public static void injectGameApi(CPGameDetailFragment instance, Provider<GameApi> gameApiProvider) {
        instance.gameApi = gameApiProvider.get();
    }

    public static void injectEventBus(CPGameDetailFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectStatisticRepo(CPGameDetailFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
        instance.statisticRepo = statisticRepoProvider.get();
    }
}
