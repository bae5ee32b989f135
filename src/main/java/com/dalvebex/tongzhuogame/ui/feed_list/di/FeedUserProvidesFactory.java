/*
 * Dagger factory that supplies a FeedAdapterHost by passing a SuperFeedsListPresenter from its
 * provider to FeedListModule.provideDefaultPresenter. It serves the same FeedAdapterHost type as
 * the factory built on TagFeedsPresenter, but it uses a different module method and presenter.
 * get() checks the module result for null, and provideFeedUser returns it unchecked.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedUserProvidesFactory implements Factory<FeedAdapterHost> {
  private final FeedListModule module;
  private final Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider;

  public FeedUserProvidesFactory(FeedListModule module, Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider) {

    this.module = module;
    this.superFeedsListPresenterProvider = superFeedsListPresenterProvider;
  }

  public static Factory<FeedAdapterHost> create(FeedListModule module, Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider) {
    return new FeedUserProvidesFactory(module, superFeedsListPresenterProvider);
  }
  /**
   * Same mapping as get() without the null check.
   */
  public static FeedAdapterHost provideFeedUser(FeedListModule instance, SuperFeedsListPresenter defaultPresenter) {
      return instance.provideDefaultPresenter(defaultPresenter);
  }

  /**
   * The provider is asked for a fresh lookup on each call. checkNotNull throws with the message
   * below if the module yields null.
   */
  @Override public FeedAdapterHost get() {
      return Preconditions.checkNotNull(
          module.provideDefaultPresenter(superFeedsListPresenterProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }
}
