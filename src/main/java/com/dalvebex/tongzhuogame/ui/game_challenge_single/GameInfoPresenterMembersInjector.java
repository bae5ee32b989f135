/*
 * Sets GameInfoPresenter's gameInfoRepo field, the one dependency its constructor does not
 * receive. injectMembers throws a NullPointerException on a null presenter before assigning, while
 * injectGameInfoRepo assigns directly with no check.
 */
package com.dalvebex.tongzhuogame.ui.game_challenge_single;

import com.dalvebex.model.game.GameInfoRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameInfoPresenterMembersInjector implements MembersInjector<GameInfoPresenter> {
  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  public GameInfoPresenterMembersInjector(Provider<GameInfoRepo> gameInfoRepoProvider) {
    this.gameInfoRepoProvider = gameInfoRepoProvider;
  }

  @Override
  public void injectMembers(GameInfoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The repository is read from the provider at injection time, so each presenter passed in gets
    // whatever the provider returns at that moment.
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static MembersInjector<GameInfoPresenter> create(
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    return new GameInfoPresenterMembersInjector(gameInfoRepoProvider);
  }

  public static void injectGameInfoRepo(
      GameInfoPresenter instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }
}
