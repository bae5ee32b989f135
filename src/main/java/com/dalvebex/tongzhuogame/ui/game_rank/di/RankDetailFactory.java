/*
 * Supplies the RankDetailPresenter binding. It gets a RankDetailPresenterImpl from the provider
 * and passes it through GameRankModule.provideRankDetailPresenter, which returns the same object
 * as the interface. get() is the null-checked injection path, create() builds the factory, and
 * proxyProvide() calls the module directly.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.RankDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.RankDetailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RankDetailFactory implements Factory<RankDetailPresenter> {
  private final GameRankModule module;

  private final Provider<RankDetailPresenterImpl> rankDetailPresenterImplProvider;

  public RankDetailFactory(GameRankModule module, Provider<RankDetailPresenterImpl> rankDetailPresenterImplProvider) {
    this.module = module;
    this.rankDetailPresenterImplProvider = rankDetailPresenterImplProvider;
  }

  /**
   * The factory keeps no instance, so each call pulls from the provider. A null from the module
   * throws NullPointerException with the message below.
   */
  @Override
  public RankDetailPresenter get() {
    return Preconditions.checkNotNull(
        module.provideRankDetailPresenter(rankDetailPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RankDetailPresenter> create(GameRankModule module, Provider<RankDetailPresenterImpl> rankDetailPresenterImplProvider) {
    return new RankDetailFactory(module, rankDetailPresenterImplProvider);
  }

  /**
   * The instance comes straight from the caller, and no null check is applied.
   */
  public static RankDetailPresenter proxyProvide(GameRankModule instance, RankDetailPresenterImpl rankDetailPresenterImpl) {
    return instance.provideRankDetailPresenter(rankDetailPresenterImpl);
  }
}
