/*
 * Dagger factory that produces a StarUserListPresenterContract by routing a StarUserListPresenter
 * from its provider through FeedListModule.provideStarUserListPresenter. Construction only stores
 * the module and the provider. Each get() call asks the provider for a presenter and fails fast if
 * the module maps it to null. provideFeedTopic offers the unchecked static form of the same
 * mapping.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListPresenterContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedTopicProvidesFactory implements Factory<StarUserListPresenterContract>  {
  private final FeedListModule module;
  private final Provider<StarUserListPresenter> starUserListPresenterProvider;
  public FeedTopicProvidesFactory(FeedListModule module, Provider<StarUserListPresenter> starUserListPresenterProvider) {

    this.module = module;
    this.starUserListPresenterProvider = starUserListPresenterProvider;
  }
  public static Factory<StarUserListPresenterContract> create(FeedListModule module, Provider<StarUserListPresenter> starUserListPresenterProvider) {
    return new FeedTopicProvidesFactory(module, starUserListPresenterProvider);
  }
  /**
   * This static helper has no null guard. Only get() enforces the non-null contract.
   */
  public static StarUserListPresenterContract provideFeedTopic(FeedListModule instance, StarUserListPresenter preserter) {
    return instance.provideStarUserListPresenter(preserter);
  }
  /**
   * The provider is consulted on every call, so any scoping of the presenter is decided by that
   * provider, not by this factory.
   */
  @Override 
  public StarUserListPresenterContract get() {
    return Preconditions.checkNotNull(
        module.provideStarUserListPresenter(starUserListPresenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
