/*
 * Builds TotalRankPresenter instances for Dagger from five dependency providers and a members
 * injector. get() evaluates the providers in constructor order (event bus, GameApi, DouDiZhuApi,
 * DollApi, GameChallengeApi), builds a new presenter, applies member injection and returns it.
 * create is a static shortcut to the constructor with the same parameter order.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.doll.DollApi;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TotalRankPresenterFactory implements Factory<TotalRankPresenter> {
  private final MembersInjector<TotalRankPresenter> totalRankPresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  private final Provider<DollApi> dollApiProvider;

  private final Provider<GameChallengeApi> gameChallengeApiProvider;

  public TotalRankPresenterFactory(
      MembersInjector<TotalRankPresenter> totalRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<DollApi> dollApiProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    this.totalRankPresenterMembersInjector = totalRankPresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameApiProvider = gameApiProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
    this.dollApiProvider = dollApiProvider;
    this.gameChallengeApiProvider = gameChallengeApiProvider;
  }

  @Override
  public TotalRankPresenter get() {
    // A new presenter is created on each call, and member injection runs only after the
    // constructor has received all five dependencies.
    return MembersInjectors.injectMembers(
        totalRankPresenterMembersInjector,
        new TotalRankPresenter(
            eventBusProvider.get(),
            gameApiProvider.get(),
            douDiZhuApiProvider.get(),
            dollApiProvider.get(),
            gameChallengeApiProvider.get()));
  }

  /**
   * Returns the Factory interface type, so callers are not tied to this class. Its arguments must
   * follow the constructor's order.
   */
  public static Factory<TotalRankPresenter> create(
      MembersInjector<TotalRankPresenter> totalRankPresenterMembersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameApi> gameApiProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<DollApi> dollApiProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    return new TotalRankPresenterFactory(
        totalRankPresenterMembersInjector,
        eventBusProvider,
        gameApiProvider,
        douDiZhuApiProvider,
        dollApiProvider,
        gameChallengeApiProvider);
  }
}
