/*
 * Injects two fields of GameChallengeSingleShowGameFragment, eventBus and statisticRepo, from
 * their providers. injectMembers rejects a null fragment and then sets both fields in that order.
 * The static injectEventBus and injectStatisticRepo each set one field alone, which lets a caller
 * refresh one dependency without touching the other.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeSingleShowGameFragmentMembersInjector
    implements MembersInjector<GameChallengeSingleShowGameFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  public GameChallengeSingleShowGameFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public void injectMembers(GameChallengeSingleShowGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments run in sequence, so if the event bus provider throws, statisticRepo is left
    // unset.
    instance.eventBus = eventBusProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static MembersInjector<GameChallengeSingleShowGameFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<StatisticRepo> statisticRepoProvider) {
    return new GameChallengeSingleShowGameFragmentMembersInjector(eventBusProvider, statisticRepoProvider);
  }

  public static void injectEventBus(
      GameChallengeSingleShowGameFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Like injectEventBus, this performs no null check on the fragment.
   */
  public static void injectStatisticRepo(
      GameChallengeSingleShowGameFragment instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
