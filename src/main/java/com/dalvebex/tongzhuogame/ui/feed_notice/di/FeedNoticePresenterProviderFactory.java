/*
 * Adapts FeedNoticeActivityModule.providePresenter to a Dagger Factory. Each get asks the given
 * provider for a concrete presenter, passes it through the module, and rejects a null result. The
 * component wraps the instance from create in DoubleCheck, so this runs once per component.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice.di;

import com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedNoticePresenterProviderFactory
    implements Factory<FeedNoticePresenter> {
  private final FeedNoticeActivityModule module;

  private final Provider<com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter> presenterProvider;

  public FeedNoticePresenterProviderFactory(
      FeedNoticeActivityModule module,
      Provider<com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FeedNoticePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(presenterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedNoticePresenter> create(
      FeedNoticeActivityModule module,
      Provider<com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter> presenterProvider) {
    return new FeedNoticePresenterProviderFactory(module, presenterProvider);
  }

  /**
   * Static form for callers that already hold the module and a presenter; it skips both the
   * provider and the null check.
   */
  public static FeedNoticePresenter providePresenter(
      FeedNoticeActivityModule instance,
      com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter presenter) {
    return instance.providePresenter(presenter);
  }
}
