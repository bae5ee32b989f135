/*
 * Produces a PersonalRankPresenter from a CurrentRankPresenter by calling
 * GameRankModule.provideExtraRankPresenter, which returns its argument retyped. get() is the
 * checked injection path, and proxyProvide() is the direct unchecked call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.CurrentRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.PersonalRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtraRankFactory implements Factory<PersonalRankPresenter> {
  private final GameRankModule module;

  private final Provider<CurrentRankPresenter> currentRankPresenterProvider;

  public ExtraRankFactory(GameRankModule module, Provider<CurrentRankPresenter> currentRankPresenterProvider) {
    this.module = module;
    this.currentRankPresenterProvider = currentRankPresenterProvider;
  }

  /**
   * Fetches from the provider on every call. If the module yields null, NullPointerException is
   * thrown with the message below.
   */
  @Override
  public PersonalRankPresenter get() {
    return Preconditions.checkNotNull(
        module.provideExtraRankPresenter(currentRankPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonalRankPresenter> create(GameRankModule module, Provider<CurrentRankPresenter> currentRankPresenterProvider) {
    return new ExtraRankFactory(module, currentRankPresenterProvider);
  }

  /**
   * Renaming the module method breaks this call and the one in get().
   */
  public static PersonalRankPresenter proxyProvide(GameRankModule instance, CurrentRankPresenter extraRankPresenter) {
    return instance.provideExtraRankPresenter(extraRankPresenter);
  }
}
