/*
 * Sets GameDetailPresenter.statisticRepo from a Provider. injectMembers does this after a null
 * check, and the static injectStatisticRepo does it with no check. This is the kind of
 * MembersInjector that GameDetailPresenterFactory applies after construction.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.statistic.StatisticRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameDetailPresenterMembersInjector
    implements MembersInjector<GameDetailPresenter> {
  private final Provider<StatisticRepo> statisticRepoProvider;

  public GameDetailPresenterMembersInjector(Provider<StatisticRepo> statisticRepoProvider) {
    this.statisticRepoProvider = statisticRepoProvider;
  }

  @Override
  public void injectMembers(GameDetailPresenter instance) {
    // A null presenter is rejected before the field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static MembersInjector<GameDetailPresenter> create(
      Provider<StatisticRepo> statisticRepoProvider) {
    return new GameDetailPresenterMembersInjector(statisticRepoProvider);
  }

  public static void injectStatisticRepo(
      GameDetailPresenter instance, Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }
}
