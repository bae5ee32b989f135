/*
 * Produces the score-presenter interface type. It takes a GameChallengeSinglePresenter from the
 * given provider and passes it through GameChallengeSingleModule.providePresenter, which returns
 * it unchanged. The component wraps this factory in DoubleCheck, so get() here runs once per
 * component when reached through it.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSinglePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresenterProvidesFactory implements Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter> {
  private final GameChallengeSingleModule module;

  private final Provider<GameChallengeSinglePresenter> gameChallengeSinglePresenterProvider;

  public PresenterProvidesFactory(
      GameChallengeSingleModule module, Provider<GameChallengeSinglePresenter> gameChallengeSinglePresenterProvider) {
    this.module = module;
    this.gameChallengeSinglePresenterProvider = gameChallengeSinglePresenterProvider;
  }

  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter get() {
    // The inner provider is asked first, then the module. A null from the module throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.providePresenter(gameChallengeSinglePresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter> create(
      GameChallengeSingleModule module, Provider<GameChallengeSinglePresenter> gameChallengeSinglePresenterProvider) {
    return new PresenterProvidesFactory(module, gameChallengeSinglePresenterProvider);
  }

  /** Proxies {@link GameChallengeSingleModule#providePresenter(GameChallengeSinglePresenter)}. */
  public static com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleScorePresenter providePresenter(GameChallengeSingleModule instance, GameChallengeSinglePresenter presenter) {
    // Static path that calls the module directly, skipping both the provider and the null check.
    return instance.providePresenter(presenter);
  }
}
