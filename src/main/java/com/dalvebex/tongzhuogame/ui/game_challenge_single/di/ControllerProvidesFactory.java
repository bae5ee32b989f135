package com.dalvebex.tongzhuogame.ui.game_challenge_single.di;

import com.dalvebex.tongzhuogame.ui.game_challenge_single.GameChallengeSingleControllerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Adapts the scoped controller implementation to its interface through the module method. It has
 * no cache of its own.
 */
public final class ControllerProvidesFactory implements Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleController> {
  private final GameChallengeSingleModule module;

  private final Provider<GameChallengeSingleControllerImpl> controllerSourceProvider;

  public ControllerProvidesFactory(
      GameChallengeSingleModule module, Provider<GameChallengeSingleControllerImpl> controllerSourceProvider) {
    this.module = module;
    this.controllerSourceProvider = controllerSourceProvider;
  }

  /**
   * Caching comes from the scoped wrapper around this factory. Used directly, each call just
   * forwards to the source provider.
   */
  @Override
  public com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleController get() {
    // The non-@Nullable binding is enforced here: a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideController(controllerSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleController> create(
      GameChallengeSingleModule module, Provider<GameChallengeSingleControllerImpl> controllerSourceProvider) {
    return new ControllerProvidesFactory(module, controllerSourceProvider);
  }

  /** Proxies {@link GameChallengeSingleModule#provideController(GameChallengeSingleControllerImpl)}. */
  public static com.dalvebex.tongzhuogame.ui.game_challenge_single.contract.GameChallengeSingleController provideController(GameChallengeSingleModule instance, GameChallengeSingleControllerImpl controller) {
    return instance.provideController(controller);
  }
}
