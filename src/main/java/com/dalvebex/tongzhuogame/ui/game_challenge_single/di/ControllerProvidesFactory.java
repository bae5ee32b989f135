/*
 * Supplies the record-presenter interface type. It pulls a GameChallengeRecordPresenter from the
 * injected provider and passes it through GameChallengeSingleModule.provideController, which hands
 * the same object back as the interface type. The component wraps this factory in DoubleCheck, so
 * within one component get() runs once and later requests reuse its result.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeRecordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ControllerProvidesFactory implements Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter> {
  private final GameChallengeSingleModule module;

  private final Provider<GameChallengeRecordPresenter> gameChallengeRecordPresenterProvider;

  public ControllerProvidesFactory(
      GameChallengeSingleModule module, Provider<GameChallengeRecordPresenter> gameChallengeRecordPresenterProvider) {
    this.module = module;
    this.gameChallengeRecordPresenterProvider = gameChallengeRecordPresenterProvider;
  }

  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter get() {
    // The inner provider is asked first, then the module. If the module returns null, this throws
    // NullPointerException with the message below instead of returning null.
    return Preconditions.checkNotNull(
        module.provideController(gameChallengeRecordPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter> create(
      GameChallengeSingleModule module, Provider<GameChallengeRecordPresenter> gameChallengeRecordPresenterProvider) {
    return new ControllerProvidesFactory(module, gameChallengeRecordPresenterProvider);
  }

  /** Proxies {@link GameChallengeSingleModule#provideController(GameChallengeRecordPresenter)}. */
  public static com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleRecordPresenter provideController(GameChallengeSingleModule instance, GameChallengeRecordPresenter controller) {
    // Calls the module directly, without going through the provider or the null check done in
    // get().
    return instance.provideController(controller);
  }
}
