/*
 * Builds the ContributionRankPresenter binding by fetching a ContributionRankPresenterImpl from
 * the provider and routing it through GameRankModule.provideContributionRankPresenter, which
 * returns its argument as the interface. get() serves injection with a null check. create() is the
 * static constructor, and proxyProvide() is the unchecked direct call.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.tongzhuogame.ui.game_rank.ContributionRankPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_rank.mvp.ContributionRankPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContributionRankFactory implements Factory<ContributionRankPresenter> {
  private final GameRankModule module;

  private final Provider<ContributionRankPresenterImpl> contributionRankPresenterImplProvider;

  public ContributionRankFactory(GameRankModule module, Provider<ContributionRankPresenterImpl> contributionRankPresenterImplProvider) {
    this.module = module;
    this.contributionRankPresenterImplProvider = contributionRankPresenterImplProvider;
  }

  /**
   * The factory holds no instance, so every call pulls from the provider. A null result throws
   * NullPointerException carrying the message below.
   */
  @Override
  public ContributionRankPresenter get() {
    return Preconditions.checkNotNull(
        module.provideContributionRankPresenter(contributionRankPresenterImplProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContributionRankPresenter> create(GameRankModule module, Provider<ContributionRankPresenterImpl> contributionRankPresenterImplProvider) {
    return new ContributionRankFactory(module, contributionRankPresenterImplProvider);
  }

  /**
   * Calls the module with a caller-supplied instance and applies no null check.
   */
  public static ContributionRankPresenter proxyProvide(GameRankModule instance, ContributionRankPresenterImpl contributionRankPresenterImpl) {
    return instance.provideContributionRankPresenter(contributionRankPresenterImpl);
  }
}
