/*
 * Declares the per-activity Dagger component for the feed notice screen. It takes shared objects
 * from ApplicationComponent, combines FeedNoticeActivityModule and GroupModule, injects the
 * activity and fragment, and exposes the presenter.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeActivity;
import com.dalvebex.tongzhuogame.ui.feed_notice.FeedNoticeFragment;
import com.dalvebex.tongzhuogame.ui.feed_notice.mvp.FeedNoticePresenter;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {FeedNoticeActivityModule.class, GroupModule.class})
public interface FeedNoticeActivityComponent {

    void injectActivity(FeedNoticeActivity activity);

    void injectFragment(FeedNoticeFragment fragment);

    // The implementation caches the presenter, so repeated calls on one component return the same
    // object.
    FeedNoticePresenter getPresenter();
}
