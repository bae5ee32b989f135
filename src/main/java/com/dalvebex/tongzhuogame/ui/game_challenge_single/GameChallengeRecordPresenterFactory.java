/*
 * Builds GameChallengeRecordPresenter instances on demand: get pulls an EventBus and a
 * GameChallengeApi from their providers, passes them to the constructor, then runs the members
 * injector over the new object before returning it. Each get call asks the providers again, so
 * whether instances are shared depends on how those providers are scoped.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.dalvebex.model.game.challenge.GameChallengeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeRecordPresenterFactory implements Factory<GameChallengeRecordPresenter> {
  private final MembersInjector<GameChallengeRecordPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameChallengeApi> gameChallengeApiProvider;

  public GameChallengeRecordPresenterFactory(
      MembersInjector<GameChallengeRecordPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameChallengeApiProvider = gameChallengeApiProvider;
  }

  @Override
  public GameChallengeRecordPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameChallengeRecordPresenter(eventBusProvider.get(), gameChallengeApiProvider.get()));
  }

  /**
   * Static entry point that only wraps the three arguments in a new factory; nothing is resolved
   * until get is called.
   */
  public static Factory<GameChallengeRecordPresenter> create(
      MembersInjector<GameChallengeRecordPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    return new GameChallengeRecordPresenterFactory(
        membersInjector, eventBusProvider, gameChallengeApiProvider);
  }
}
