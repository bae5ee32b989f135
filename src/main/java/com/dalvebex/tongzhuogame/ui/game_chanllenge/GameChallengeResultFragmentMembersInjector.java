package com.dalvebex.tongzhuogame.ui.game_chanllenge;

import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the result fragment's event bus and statistics repo. Each call asks each provider once.
 */
public final class GameChallengeResultFragmentMembersInjector implements MembersInjector<GameChallengeResultFragment> {

    private final Provider<EventBus> eventBus;

    private final Provider<StatisticRepo> statisticRepo;

    public GameChallengeResultFragmentMembersInjector(Provider<EventBus> eventBus, Provider<StatisticRepo> statisticRepo) {
        this.eventBus = eventBus;
        this.statisticRepo = statisticRepo;
    }

    public static MembersInjector<GameChallengeResultFragment> create(Provider<EventBus> eventBus, Provider<StatisticRepo> statisticRepo) {
        return new GameChallengeResultFragmentMembersInjector(eventBus, statisticRepo);
    }

    @Override
    public void injectMembers(GameChallengeResultFragment instance) {
        // A null fragment fails fast, before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.statisticRepo = statisticRepo.get();
    }

    /**
     * These setters fill one field each from its provider without a null check on the instance.
     */
    public static void injectEventBus(GameChallengeResultFragment instance, Provider<EventBus> eventBus) {
        instance.eventBus = eventBus.get();
    }

    public static void injectStatisticRepo(GameChallengeResultFragment instance, Provider<StatisticRepo> statisticRepo) {
        instance.statisticRepo = statisticRepo.get();
    }
}
