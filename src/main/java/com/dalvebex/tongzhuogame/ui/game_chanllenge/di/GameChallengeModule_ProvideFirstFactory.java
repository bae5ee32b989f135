/*
 * Adapts GameChallengeModule.provideGameChallengeHelper to the Dagger Factory interface. get()
 * pulls a GameChallengePresenter from the given provider and passes it to the module, which yields
 * it as ChallengeInviteView.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.di;

import com.dalvebex.tongzhuogame.ui.game_chanllenge.GameChallengePresenter;
import com.dalvebex.tongzhuogame.ui.game_chanllenge.view.ChallengeInviteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameChallengeModule_ProvideFirstFactory
    implements Factory<ChallengeInviteView> {
  private final GameChallengeModule module;

  private final Provider<GameChallengePresenter> gameChallengePresenterProvider;

  public GameChallengeModule_ProvideFirstFactory(
      GameChallengeModule module, Provider<GameChallengePresenter> gameChallengePresenterProvider) {
    this.module = module;
    this.gameChallengePresenterProvider = gameChallengePresenterProvider;
  }

  @Override
  public ChallengeInviteView get() {
    // Asks the presenter provider afresh on every call, so identity across calls comes from that
    // provider's scoping. checkNotNull throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        module.provideGameChallengeHelper(gameChallengePresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeInviteView> create(
      GameChallengeModule module, Provider<GameChallengePresenter> gameChallengePresenterProvider) {
    return new GameChallengeModule_ProvideFirstFactory(module, gameChallengePresenterProvider);
  }

  /**
   * Calls the module method directly with a caller-supplied presenter, skipping the provider and
   * the null check.
   */
  public static ChallengeInviteView proxyProvideGameChallengeHelper(
      GameChallengeModule instance, GameChallengePresenter presenter) {
    return instance.provideGameChallengeHelper(presenter);
  }
}
