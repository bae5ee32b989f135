/*
 * Connects the concrete game_rank TotalRankPresenter class to the mvp TotalRankPresenter interface
 * through GameRankModule.provideTotalRankPresenter. get() is the null-checked injection path, and
 * proxyProvide() is the unchecked direct call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for TotalRankPresenter, backed by com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter.
 */
public final class TotalRankFactory implements Factory<TotalRankPresenter> {
  private final GameRankModule module;

  /**
   * Fully qualified because the simple name TotalRankPresenter here means the imported mvp
   * interface, not this concrete class.
   */
  private final Provider<com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter> totalRankPresenterProvider;

  public TotalRankFactory(GameRankModule module, Provider<com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter> totalRankPresenterProvider) {
    this.module = module;
    this.totalRankPresenterProvider = totalRankPresenterProvider;
  }

  /**
   * Pulls from the provider on each call. A null result throws NullPointerException with the
   * message below.
   */
  @Override
  public TotalRankPresenter get() {
    return Preconditions.checkNotNull(
        module.provideTotalRankPresenter(totalRankPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TotalRankPresenter> create(GameRankModule module, Provider<com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter> totalRankPresenterProvider) {
    return new TotalRankFactory(module, totalRankPresenterProvider);
  }

  /**
   * The instance comes from the caller and is returned through the module without a null check.
   */
  public static TotalRankPresenter proxyProvide(GameRankModule instance, com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenter totalRankPresenter) {
    return instance.provideTotalRankPresenter(totalRankPresenter);
  }
}
