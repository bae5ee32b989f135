/*
 * Fills the mGameInfoRepo field of a FightCountDownDialog from a Provider of GameInfoRepo. This
 * happens either through the MembersInjector that create builds or through the static
 * injectGameInfoRepo. Each call asks the provider again, so the provider decides whether a dialog
 * gets a shared or a fresh GameInfoRepo.
 */
package com.dalvebex.tongzhuogame.utils.widget.calldialog;

import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightCountDownHelper implements MembersInjector<FightCountDownDialog> {
  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  public FightCountDownHelper(Provider<GameInfoRepo> gameInfoRepoProvider) {
    this.gameInfoRepoProvider = gameInfoRepoProvider;
  }

  public static MembersInjector<FightCountDownDialog> create(
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    return new FightCountDownHelper(gameInfoRepoProvider);
  }

  @Override
  public void injectMembers(FightCountDownDialog instance) {
    // Rejects a null dialog before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectGameInfoRepo(FightCountDownDialog instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.mGameInfoRepo = gameInfoRepoProvider.get();
  }
}
