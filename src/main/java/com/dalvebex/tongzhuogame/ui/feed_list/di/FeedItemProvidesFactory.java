/*
 * Dagger factory that yields a FeedDetailPresenter by handing the FeedListPresenter from its
 * provider to FeedListModule.provideFeedPresenter. The module and the provider are captured in the
 * constructor. get() resolves the presenter on each call and rejects a null result, while
 * provideFeedItem maps instances the caller already has.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedItemProvidesFactory implements Factory<FeedDetailPresenter> {
  private final FeedListModule module;
  private final Provider<FeedListPresenter> feedListPresenterProvider;
  public FeedItemProvidesFactory(FeedListModule module, Provider<FeedListPresenter> feedListPresenterProvider) {

    this.module = module;
    this.feedListPresenterProvider = feedListPresenterProvider;
  }
  public static Factory<FeedDetailPresenter> create(FeedListModule module, Provider<FeedListPresenter> feedListPresenterProvider) {
      return new FeedItemProvidesFactory(module, feedListPresenterProvider);
  }
  /**
   * Does the same mapping as get() but skips the null check, so a null from the module is returned
   * as is.
   */
  public static FeedDetailPresenter provideFeedItem(FeedListModule instance, FeedListPresenter preserter) {
      return instance.provideFeedPresenter(preserter);
  }
  /**
   * Throws a NullPointerException with the message below if provideFeedPresenter returns null.
   */
  @Override 
  public FeedDetailPresenter get() {
      return Preconditions.checkNotNull(
          module.provideFeedPresenter(feedListPresenterProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }
}
