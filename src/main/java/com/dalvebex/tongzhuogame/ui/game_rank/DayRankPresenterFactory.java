/*
 * Builds DayRankPresenter instances for Dagger from four dependency providers and a members
 * injector. Each get() creates a new presenter. It evaluates the providers in constructor order:
 * event bus, GameApi, DouDiZhuApi, GameChallengeApi.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DayRankPresenterFactory implements Factory<DayRankPresenter> {
  private final MembersInjector<DayRankPresenter> dayRankPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  private final Provider<GameChallengeApi> gameChallengeApiProvider;

  public DayRankPresenterFactory(
      MembersInjector<DayRankPresenter> dayRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    this.dayRankPresenterMembersInjector = dayRankPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
    this.gameChallengeApiProvider = gameChallengeApiProvider;
  }

  @Override
  public DayRankPresenter get() {
    // The constructor receives all four dependencies before the members injector runs, and get()
    // returns the instance after injection.
    return MembersInjectors.injectMembers(
        dayRankPresenterMembersInjector,
        new DayRankPresenter(
            eventBusProvider.get(),
            gameApiProvider.get(),
            douDiZhuApiProvider.get(),
            gameChallengeApiProvider.get()));
  }

  /**
   * Takes the same five arguments in the same order as the constructor, but returns the Factory
   * interface type rather than the concrete class.
   */
  public static Factory<DayRankPresenter> create(
      MembersInjector<DayRankPresenter> dayRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    return new DayRankPresenterFactory(
        dayRankPresenterMembersInjector,
        eventBusProvider,
        gameApiProvider,
        douDiZhuApiProvider,
        gameChallengeApiProvider);
  }
}
