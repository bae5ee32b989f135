/*
 * Produces the state-presenter interface from a GameInfoPresenter supplied by the given provider.
 * The presenter is routed through GameChallengeSingleModule.provideViewController, which returns
 * it unchanged. In the component both the inner provider and this factory are cached, so repeated
 * get() calls there yield the same GameInfoPresenter.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameInfoPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewControllerProvidesFactory implements Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter> {
  private final GameChallengeSingleModule module;

  private final Provider<GameInfoPresenter> gameInfoPresenterProvider;

  public ViewControllerProvidesFactory(
      GameChallengeSingleModule module, Provider<GameInfoPresenter> gameInfoPresenterProvider) {
    this.module = module;
    this.gameInfoPresenterProvider = gameInfoPresenterProvider;
  }

  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter get() {
    // Calls the inner provider on every get(), so without caching in front, reuse depends on that
    // provider. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideViewController(gameInfoPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter> create(
      GameChallengeSingleModule module, Provider<GameInfoPresenter> gameInfoPresenterProvider) {
    return new ViewControllerProvidesFactory(module, gameInfoPresenterProvider);
  }

  /** Proxies {@link GameChallengeSingleModule#provideViewController(GameInfoPresenter)}. */
  public static com.dalvebex.tongzhuogame.ui.game_challenge_single.mvp.GameChallengeSingleStatePresenter provideViewController(GameChallengeSingleModule instance, GameInfoPresenter viewController) {
    // Bypasses the null check applied in get().
    return instance.provideViewController(viewController);
  }
}
