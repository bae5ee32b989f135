package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank.CPRankPresenter;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TalentRankDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory that binds CPRankPresenter as the TalentRankDetailPresenter.
 */
public final class TalentRankDetailFactory implements Factory<TalentRankDetailPresenter> {
  private final GameRankModule module;

  private final Provider<CPRankPresenter> providerProvider;

  public TalentRankDetailFactory(GameRankModule module, Provider<CPRankPresenter> provider) {
    this.module = module;
    providerProvider = provider;
  }

  @Override
  public TalentRankDetailPresenter get() {
    // A null result from provideTalentRankDetailPresenter throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideTalentRankDetailPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TalentRankDetailPresenter> create(GameRankModule module, Provider<CPRankPresenter> provider) {
    return new TalentRankDetailFactory(module, provider);
  }

  /**
   * The parameter shares its type's name, so inside this method CPRankPresenter means the
   * variable.
   */
  public static TalentRankDetailPresenter proxyProvide(GameRankModule instance, CPRankPresenter CPRankPresenter) {
    return instance.provideTalentRankDetailPresenter(CPRankPresenter);
  }
}
