/*
 * Dagger factory that supplies a ChallengeScorePresenter. Each get() pulls a fresh value from the
 * GameChallengeStartPresenter provider and passes it to the module's provideGameChallengeHost. A
 * null result is rejected with the quoted message. create is the static way to build the factory.
 * proxyProvideGameChallengeHost calls the same module method directly, without a provider and
 * without the null check.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeStartPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeScorePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengePresenterFactory implements Factory<ChallengeScorePresenter> {
  private final GameChallengeModule module;

  private final Provider<GameChallengeStartPresenter> gameChallengeStartPresenterProvider;

  public ChallengePresenterFactory(GameChallengeModule module, Provider<GameChallengeStartPresenter> gameChallengeStartPresenterProvider) {
    this.module = module;
    this.gameChallengeStartPresenterProvider = gameChallengeStartPresenterProvider;
  }

  @Override
  public ChallengeScorePresenter  get() {
    // The null check turns a null from the module into an immediate exception, so injectors never
    // receive null.
    return Preconditions.checkNotNull(
        module.provideGameChallengeHost(gameChallengeStartPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeScorePresenter> create(
      GameChallengeModule module, Provider<GameChallengeStartPresenter> gameChallengeStartPresenterProvider) {
    return new ChallengePresenterFactory(module, gameChallengeStartPresenterProvider);
  }

  /** Proxies {@link GameChallengeModule#provideGameChallengeHost(GameChallengeStartPresenter)}. */
  public static ChallengeScorePresenter proxyProvideGameChallengeHost(
      GameChallengeModule instance, GameChallengeStartPresenter host) {
    return instance.provideGameChallengeHost(host);
  }
}
