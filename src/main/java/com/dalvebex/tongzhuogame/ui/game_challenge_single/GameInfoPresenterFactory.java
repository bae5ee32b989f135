/*
 * Builds GameInfoPresenter instances: get constructs the presenter from a provided EventBus and
 * GameChallengeApi, then hands it to the members injector so that its field-injected repository is
 * set before the presenter is returned. The constructor alone leaves gameInfoRepo null, so
 * skipping the injector step would leave loadGameInfo and startGame without a repository.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.dalvebex.model.game.challenge.GameChallengeApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameInfoPresenterFactory implements Factory<GameInfoPresenter> {
  private final MembersInjector<GameInfoPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameChallengeApi> gameChallengeApiProvider;

  public GameInfoPresenterFactory(
      MembersInjector<GameInfoPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameChallengeApiProvider = gameChallengeApiProvider;
  }

  @Override
  public GameInfoPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameInfoPresenter(eventBusProvider.get(), gameChallengeApiProvider.get()));
  }

  /**
   * Only stores the arguments; no provider is queried until get is called.
   */
  public static Factory<GameInfoPresenter> create(
      MembersInjector<GameInfoPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider) {
    return new GameInfoPresenterFactory(membersInjector, eventBusProvider, gameChallengeApiProvider);
  }
}
