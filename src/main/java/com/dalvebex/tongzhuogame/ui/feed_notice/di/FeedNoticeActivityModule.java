/*
 * Binds the mvp FeedNoticePresenter interface to the concrete feed_notice.FeedNoticePresenter,
 * keeping one per component because of @PerActivity.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticePresenter;

import dagger.Module;
import dagger.Provides;

@Module
class FeedNoticeActivityModule{

    @Provides
    @PerActivity
    FeedNoticePresenter providePresenter(com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticePresenter presenterImpl) {
        return presenterImpl;
    }
}
