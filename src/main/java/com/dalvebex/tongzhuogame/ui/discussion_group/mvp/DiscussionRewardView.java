/*
 * View contract for publishing a discussion: it shows a reward check result, a publishing state, a
 * publish error, or the discussion once it is published.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.CanRewardResult;
import com.dalvebex.model.discussion_group.DiscussionInfo;

public interface DiscussionRewardView extends MvpView {

    void showRewardResult(CanRewardResult result);

    void showPublishedDiscussion(DiscussionInfo discussion);

    void showPublishing();

    void showPublishError();
}
