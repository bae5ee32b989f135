/*
 * Dagger factory that supplies a FeedAdapterHost by passing the TagFeedsPresenter from its
 * provider through FeedListModule.provideNamePresenter. Both the module and the provider are fixed
 * at construction, and the provider is asked for a presenter only when get() runs. provideFeedCard
 * performs the same mapping for callers that already hold the instances.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedCardProvidesFactory implements Factory<FeedAdapterHost> {
  private final FeedListModule module;
  private final Provider<TagFeedsPresenter> tagFeedsPresenterProvider;

  public FeedCardProvidesFactory(FeedListModule module, Provider<TagFeedsPresenter> tagFeedsPresenterProvider) {

    this.module = module;
    this.tagFeedsPresenterProvider = tagFeedsPresenterProvider;
  }

  public static Factory<FeedAdapterHost> create(FeedListModule module, Provider<TagFeedsPresenter> tagFeedsPresenterProvider) {
    return new FeedCardProvidesFactory(module, tagFeedsPresenterProvider);
  }

  /**
   * Unlike get(), this static path adds no null check, so a null from the module reaches the
   * caller unchanged.
   */
  public static FeedAdapterHost provideFeedCard(FeedListModule instance, TagFeedsPresenter defaultPresenter) {
      return instance.provideNamePresenter(defaultPresenter);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message if the
   * module returns null.
   */
  @Override public FeedAdapterHost get() {
      return Preconditions.checkNotNull(
          module.provideNamePresenter(tagFeedsPresenterProvider.get()), 
          "Cannot return null from a non-@Nullable @Provides method");
  }
}
