/*
 * Adapts GameChallengeModule.provideGameChallengeView to the Dagger Factory interface. get() pulls
 * a GameChallengeResultPresenter from the given provider and returns it, via the module, as
 * ChallengeResultPresenter.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeResultPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameChallengeModule_ProvideSecondFactory
    implements Factory<ChallengeResultPresenter> {
  private final GameChallengeModule module;

  private final Provider<GameChallengeResultPresenter> gameChallengeResultPresenterProvider;

  public GameChallengeModule_ProvideSecondFactory(
      GameChallengeModule module, Provider<GameChallengeResultPresenter> gameChallengeResultPresenterProvider) {
    this.module = module;
    this.gameChallengeResultPresenterProvider = gameChallengeResultPresenterProvider;
  }

  @Override
  public ChallengeResultPresenter get() {
    // Queries the result presenter provider on every call. In the component that provider is a
    // DoubleCheck, so repeated calls see one presenter. checkNotNull throws NullPointerException
    // on a null module result.
    return Preconditions.checkNotNull(
        module.provideGameChallengeView(gameChallengeResultPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeResultPresenter> create(
      GameChallengeModule module, Provider<GameChallengeResultPresenter> gameChallengeResultPresenterProvider) {
    return new GameChallengeModule_ProvideSecondFactory(module, gameChallengeResultPresenterProvider);
  }

  /**
   * Calls the module method directly with a presenter the caller supplies, skipping both the
   * provider and the null check.
   */
  public static ChallengeResultPresenter proxyProvideGameChallengeView(
      GameChallengeModule instance, GameChallengeResultPresenter presenter) {
    return instance.provideGameChallengeView(presenter);
  }
}
