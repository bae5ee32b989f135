package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleViewControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the view controller implementation, which has already had its fields injected, to its
 * interface through the module method.
 */
public final class ViewControllerProvidesFactory implements Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleViewController> {
  private final GameChallengeSingleModule module;

  private final Provider<GameChallengeSingleViewControllerImpl> viewControllerSourceProvider;

  public ViewControllerProvidesFactory(
      GameChallengeSingleModule module, Provider<GameChallengeSingleViewControllerImpl> viewControllerSourceProvider) {
    this.module = module;
    this.viewControllerSourceProvider = viewControllerSourceProvider;
  }

  /**
   * Returns whatever the source provider yields. Instance identity is fixed by the DoubleCheck
   * wrappers in the component.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleViewController get() {
    // A null result from the module method throws NullPointerException here, because the binding
    // is not @Nullable.
    return Preconditions.checkNotNull(
        module.provideViewController(viewControllerSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleViewController> create(
      GameChallengeSingleModule module, Provider<GameChallengeSingleViewControllerImpl> viewControllerSourceProvider) {
    return new ViewControllerProvidesFactory(module, viewControllerSourceProvider);
  }

  /** Proxies {@link GameChallengeSingleModule#provideViewController(GameChallengeSingleViewControllerImpl)}. */
  public static com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleViewController provideViewController(GameChallengeSingleModule instance, GameChallengeSingleViewControllerImpl viewController) {
    return instance.provideViewController(viewController);
  }
}
