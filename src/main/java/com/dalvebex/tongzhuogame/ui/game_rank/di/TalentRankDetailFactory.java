/*
 * Builds TalentRankDetailPresenter from a CPRankPresenter via
 * GameRankModule.provideTalentRankDetailPresenter, which hands back its argument as the interface.
 * get() is the null-checked injection path, and proxyProvide() is the direct unchecked route.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TalentRankDetailFactory implements Factory<TalentRankDetailPresenter> {
  private final GameRankModule module;

  private final Provider<CPRankPresenter> cpRankPresenterProvider;

  public TalentRankDetailFactory(GameRankModule module, Provider<CPRankPresenter> cpRankPresenterProvider) {
    this.module = module;
    this.cpRankPresenterProvider = cpRankPresenterProvider;
  }

  /**
   * Nothing is stored, so the provider is queried on each call. A null result throws
   * NullPointerException with the message below.
   */
  @Override
  public TalentRankDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTalentRankDetailPresenter(cpRankPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TalentRankDetailPresenter> create(GameRankModule module, Provider<CPRankPresenter> cpRankPresenterProvider) {
    return new TalentRankDetailFactory(module, cpRankPresenterProvider);
  }

  /**
   * The parameter is named CPRankPresenter, the same as its type; inside this method, that name
   * refers to the argument.
   */
  public static TalentRankDetailPresenter proxyProvide(GameRankModule instance, CPRankPresenter CPRankPresenter) {
    return instance.provideTalentRankDetailPresenter(CPRankPresenter);
  }
}
