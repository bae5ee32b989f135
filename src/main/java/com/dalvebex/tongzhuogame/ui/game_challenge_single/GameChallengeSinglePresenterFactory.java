/*
 * Builds GameChallengeSinglePresenter instances: get resolves an EventBus, a GameChallengeApi and
 * a ThirdPartyGameRepo from providers, constructs the presenter, and runs the members injector on
 * it before returning. The order matters for any field-injected members, because the constructor
 * runs with only the three provided values set.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.dalvebex.model.game.challenge.GameChallengeApi;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameChallengeSinglePresenterFactory implements Factory<GameChallengeSinglePresenter> {
  private final MembersInjector<GameChallengeSinglePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameChallengeApi> gameChallengeApiProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public GameChallengeSinglePresenterFactory(
      MembersInjector<GameChallengeSinglePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gameChallengeApiProvider = gameChallengeApiProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  /**
   * Providers are read in constructor-argument order on every call, so each get may receive new
   * dependency instances, depending on how the providers are scoped.
   */
  @Override
  public GameChallengeSinglePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new GameChallengeSinglePresenter(
            eventBusProvider.get(), gameChallengeApiProvider.get(), thirdPartyGameRepoProvider.get()));
  }

  /**
   * Only stores the four arguments; nothing is resolved until get is called.
   */
  public static Factory<GameChallengeSinglePresenter> create(
      MembersInjector<GameChallengeSinglePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<GameChallengeApi> gameChallengeApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new GameChallengeSinglePresenterFactory(
        membersInjector, eventBusProvider, gameChallengeApiProvider, thirdPartyGameRepoProvider);
  }
}
