package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengeResultPresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.contract.GameChallengeView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the view binding. It does no caching on its own; the component wraps it in
 * DoubleCheck for scoping.
 */
public final class GameChallengeModule_ProvideSecondFactory
    implements Factory<GameChallengeView> {
  private final GameChallengeModule module;

  private final Provider<GameChallengeResultPresenter> provider;

  public GameChallengeModule_ProvideSecondFactory(
      GameChallengeModule module, Provider<GameChallengeResultPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GameChallengeView get() {
    // Each call asks the result presenter provider first, then the module. A null binding fails
    // here rather than in the consumer.
    return Preconditions.checkNotNull(
        module.provideGameChallengeView(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameChallengeView> create(
      GameChallengeModule module, Provider<GameChallengeResultPresenter> provider) {
    return new GameChallengeModule_ProvideSecondFactory(module, provider);
  }

  /**
   * Calls the module method directly, with no null check and no provider involved.
   */
  public static GameChallengeView proxyProvideGameChallengeView(
      GameChallengeModule instance, GameChallengeResultPresenter presenter) {
    return instance.provideGameChallengeView(presenter);
  }
}
