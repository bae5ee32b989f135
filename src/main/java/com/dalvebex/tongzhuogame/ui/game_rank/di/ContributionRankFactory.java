package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.ContributionRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for ContributionRankPresenter, backed by ContributionRankPresenterImpl.
 */
public final class ContributionRankFactory implements Factory<ContributionRankPresenter> {
  private final GameRankModule module;

  private final Provider<ContributionRankPresenterImpl> providerProvider;

  public ContributionRankFactory(GameRankModule module, Provider<ContributionRankPresenterImpl> provider) {
    this.module = module;
    providerProvider = provider;
  }

  @Override
  public ContributionRankPresenter get() {
    // The provider is queried on each get(); a null module result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContributionRankPresenter(providerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContributionRankPresenter> create(GameRankModule module, Provider<ContributionRankPresenterImpl> provider) {
    return new ContributionRankFactory(module, provider);
  }

  /**
   * Direct module call with no null check, for callers that already hold the implementation.
   */
  public static ContributionRankPresenter proxyProvide(GameRankModule instance, ContributionRankPresenterImpl contributionRankPresenterImpl) {
    return instance.provideContributionRankPresenter(contributionRankPresenterImpl);
  }
}
