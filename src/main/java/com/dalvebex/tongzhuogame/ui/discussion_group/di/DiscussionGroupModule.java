/*
 * Binds each concrete discussion group presenter to the interface its consumers ask for, returning
 * the injected instance unchanged. The PerActivity scope on every method means each interface
 * resolves to one shared object per component.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.MyCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.MyPostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.PostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.HotDiscussionGroupPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class DiscussionGroupModule {
    /**
     * MyCommentPresenter serves as the PostPresenter; the concrete type must implement the
     * interface for this plain return to compile.
     */
    @PerActivity
    @Provides
    PostPresenter provideSectionPresenter(MyCommentPresenter source) {
        return source;
    }

    @PerActivity
    @Provides
    DiscussionGroupPresenter provideDiscussionGroupPresenter(HotDiscussionGroupPresenter source) {
        return source;
    }

    @PerActivity
    @Provides
    RecordPresenter provideRecordPresenter(MyPostPresenter source) {
        return source;
    }

    @PerActivity
    @Provides
    RecordCommentPresenter provideRecordCommentPresenter(PostPublishPresenter source) {
        return source;
    }
}
