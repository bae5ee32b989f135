package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPresenterImpl;
import com.dalvebex.tongzhuogame.ui.discussion_group.RecordCommentPresenterImpl;
import com.dalvebex.tongzhuogame.ui.discussion_group.RecordPresenterImpl;
import com.dalvebex.tongzhuogame.ui.discussion_group.contract.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.contract.PostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.contract.RecordCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.contract.RecordPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.HotDiscussionGroupPresenter;

import dagger.Module;
import dagger.Provides;

@Module
class DiscussionGroupModule {
    @PerActivity
    @Provides
    PostPresenter provideSectionPresenter(PostPresenterImpl source) {
        return source;
    }

    @PerActivity
    @Provides
    DiscussionGroupPresenter provideDiscussionGroupPresenter(HotDiscussionGroupPresenter source) {
        return source;
    }

    @PerActivity
    @Provides
    RecordPresenter provideRecordPresenter(RecordPresenterImpl source) {
        return source;
    }

    @PerActivity
    @Provides
    RecordCommentPresenter provideRecordCommentPresenter(RecordCommentPresenterImpl source) {
        return source;
    }
}
