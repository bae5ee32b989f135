package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import android.content.res.Resources;

import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the fragment's event bus, resources and statistics repo from their providers, in field
 * order.
 */
public final class GameChallengeFragmentMembersInjector implements MembersInjector<GameChallengeFragment> {
    private final Provider<EventBus> eventBus;

    private final Provider<Resources> resources;

    private final Provider<StatisticRepo> statisticRepo;

    public GameChallengeFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Resources> resources, Provider<StatisticRepo> statisticRepo) {
        this.eventBus = eventBus;
        this.resources = resources;
        this.statisticRepo = statisticRepo;
    }

    public static MembersInjector<GameChallengeFragment> create(Provider<EventBus> eventBus, Provider<Resources> resources, Provider<StatisticRepo> statisticRepo) {
        return new GameChallengeFragmentMembersInjector(eventBus, resources, statisticRepo);
    }

    @Override
    public void injectMembers(GameChallengeFragment instance) {
        // A null target fails fast, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.resources = resources.get();
        instance.statisticRepo = statisticRepo.get();
    }

    /**
     * The static single-field setters let one dependency be set without running the full
     * injection.
     */
    public static void injectEventBus(GameChallengeFragment instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }

    public static void injectResources(GameChallengeFragment instance, Provider<Resources> resources) {
        instance.resources = resources.get();
    }

    public static void injectStatisticRepo(GameChallengeFragment instance, Provider<StatisticRepo> statisticRepo) {
        instance.statisticRepo = statisticRepo.get();
    }
}
