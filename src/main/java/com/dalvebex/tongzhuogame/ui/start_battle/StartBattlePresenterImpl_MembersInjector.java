/*
 * Performs field injection on StartBattlePresenterImpl by writing gameInfoRepo from a GameInfoRepo
 * provider. The provider's get call decides whether the repo is shared or new each time.
 */
package com.dalvebex.tongzhuogame.ui.start_battle;

import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartBattlePresenterImpl_MembersInjector
    implements MembersInjector<StartBattlePresenterImpl> {
  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  public StartBattlePresenterImpl_MembersInjector(Provider<GameInfoRepo> gameInfoRepoProvider) {
    this.gameInfoRepoProvider = gameInfoRepoProvider;
  }

  @Override
  public void injectMembers(StartBattlePresenterImpl instance) {
    // Rejects a null target so the failure points at the caller rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static MembersInjector<StartBattlePresenterImpl> create(
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    return new StartBattlePresenterImpl_MembersInjector(gameInfoRepoProvider);
  }

  /**
   * Static form of the same assignment. Unlike injectMembers, it has no null check on instance.
   */
  public static void injectGameInfoRepo(
      StartBattlePresenterImpl instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }
}
