/*
 * Presenter contract for a single discussion: loading it and its comments page by page, replying,
 * voting, editing, deleting and reporting, with results delivered through DiscussionView.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.VoteInfo;

import java.util.List;

public interface DiscussionPresenter extends MvpPresenter<DiscussionView> {
    void loadDiscussion(long discussionId);

    void loadComments(long discussionId);

    void deleteComment(DiscussionComment comment);

    /**
     * autoReward and rewardAmount go along with the reply itself.
     */
    void replyComment(DiscussionInfo discussion, DiscussionComment replyComment, boolean autoReward, long rewardAmount);

    /**
     * rewardId and shared_user_id are boxed Long values, so callers may pass null for either.
     */
    void updateDiscussion(DiscussionInfo discussion, String title, String description, List<String> imgList, Long rewardId, Long shared_user_id);

    /**
     * position matches the position argument of DiscussionView.showVoteResult, which identifies
     * the row the result belongs to.
     */
    void voteComment(int position, long commentId, VoteInfo vote, DiscussionInfo discussion);

    void deleteDiscussion(long discussion);

    void loadMoreComments(long discussionId);

    void reportDiscussion(long discussionId);
}
