/*
 * Binds four concrete presenters to the interface types the feed-list screens ask for, each under
 * @PerActivity so one instance lives per component. The two FeedAdapterHost bindings are told
 * apart by the @Named qualifiers "name" and "default".
 */
package com.dalvebex.tongzhuogame.ui.feed_list.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.StarUserListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.TagFeedsPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedDetailPresenter;
import com.dalvebex.tongzhuogame.ui.feed_list.contract.StarUserListPresenterContract;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
class FeedListModule {

  /**
   * NAME and DEFAULT equal the qualifier strings, but the annotations below use string literals,
   * so changing a constant alone changes no binding.
   */
  public static final String NAME = "name";

  public static final String DEFAULT = "default";

  /**
   * Each method only returns its argument, so the presenter's own constructor does the building
   * and the scope makes it one per component.
   */
  @PerActivity
  @Provides
  @Named("name")
  FeedAdapterHost provideNamePresenter(TagFeedsPresenter namePresenter) {
    return namePresenter;
  }

  @PerActivity
  @Provides
  @Named("default")
  FeedAdapterHost provideDefaultPresenter(SuperFeedsListPresenter searchPresenter) {
    return searchPresenter;
  }

  @PerActivity
  @Provides
  FeedDetailPresenter provideFeedPresenter(FeedListPresenter feedPresenter) {
    return feedPresenter;
  }

  @PerActivity
  @Provides
  StarUserListPresenterContract provideStarUserListPresenter(StarUserListPresenter trendPresenter) {
    return trendPresenter;
  }
}
