package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.TotalRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.TotalRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for TotalRankPresenter, backed by TotalRankPresenterImpl.
 */
public final class TotalRankFactory implements Factory<TotalRankPresenter> {
  private final GameRankModule module;

  private final Provider<TotalRankPresenterImpl> providerProvider;

  public TotalRankFactory(GameRankModule module, Provider<TotalRankPresenterImpl> provider) {
    this.module = module;
    providerProvider = provider;
  }

  @Override
  public TotalRankPresenter get() {
    // A null module result throws a NullPointerException; each call reads the provider again.
    return Preconditions.checkNotNull(
        module.provideTotalRankPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TotalRankPresenter> create(GameRankModule module, Provider<TotalRankPresenterImpl> provider) {
    return new TotalRankFactory(module, provider);
  }

  /**
   * Direct module call that skips the provider and the null check.
   */
  public static TotalRankPresenter proxyProvide(GameRankModule instance, TotalRankPresenterImpl totalRankPresenter) {
    return instance.provideTotalRankPresenter(totalRankPresenter);
  }
}
