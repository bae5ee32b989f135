/*
 * Declares the discussion group dependency graph. It depends on ApplicationComponent for shared
 * app objects, is scoped with PerActivity, and lists the modules that may contribute bindings.
 * Consumers either pull one of four presenter interfaces or pass an activity or fragment to one of
 * eight inject overloads.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.model.challenge.ChallengeApiModule;
import com.dalvebex.model.common.CommonApiModule;
import com.dalvebex.model.discussion_group.DiscussionGroupApiModule;
import com.dalvebex.model.feed.FeedApiModule;
import com.dalvebex.model.group.GroupModule;
import com.dalvebex.model.multimedia.MultiMediaApiModule;
import com.dalvebex.model.statistic.StatisticApiModule;
import com.dalvebex.model.user_info.UserInfoModule;
import com.dalvebex.model.vip.VipApiModule;
import com.dalvebex.tongzhuogame.app.di.ApplicationComponent;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.PostPublishFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.DiscussionGroupPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.PostPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordCommentPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.mvp.RecordPresenter;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.hot.DiscussionGroupFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordActivity;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionGroupRecordTabFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionRecordCommentFragment;
import com.dalvebex.tongzhuogame.ui.discussion_group.record.DiscussionRecordPostFragment;
import com.dalvebex.tongzhuogame.ui.share_inner.di.ShareInnerModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class,
        modules = {ShareInnerModule.class, DiscussionGroupModule.class, FeedApiModule.class, CommonApiModule.class,
                StatisticApiModule.class, MultiMediaApiModule.class, UserInfoModule.class, CommonApiModule.class,
                VipApiModule.class, GroupModule.class, ChallengeApiModule.class, DiscussionGroupApiModule.class})
public interface DiscussionGroupComponent {
    // Returns the scoped PostPresenter, which DiscussionGroupModule binds to a MyCommentPresenter.
    PostPresenter postPresenter();

    RecordPresenter recordPresenter();

    DiscussionGroupPresenter discussionGroupPresenter();

    // Dagger picks the overload by static type, so a subclass passed as one of these types gets
    // only that type's injected fields.
    void inject(PostPublishActivity activity);

    void inject(DiscussionGroupRecordActivity activity);

    void inject(DiscussionGroupActivity activity);

    void inject(PostPublishFragment fragment);

    void inject(DiscussionRecordCommentFragment fragment);

    void inject(DiscussionGroupRecordTabFragment fragment);

    void inject(DiscussionRecordPostFragment fragment);

    void inject(DiscussionGroupFragment fragment);

    // Same scope as the other getters: one RecordCommentPresenter per component instance.
    RecordCommentPresenter recordCommentPresenter();
}
