/*
 * View callbacks that a discussion presenter drives: the discussion itself, comment pages, comment
 * and vote changes, deletion outcomes and progress state.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionComment;
import com.dalvebex.model.discussion_group.DiscussionInfo;
import com.dalvebex.model.discussion_group.VoteInfo;
import com.dalvebex.model.discussion_group.VoteResult;

import java.util.List;

public interface DiscussionView extends MvpView {

    void hideProgress();

    /**
     * Gets back the row position together with the vote sent and the server's VoteResult.
     */
    void showVoteResult(int position, VoteInfo voteInfo, VoteResult result);

    void showCommentDeleted(DiscussionComment comment);

    void showDiscussionInfo(DiscussionInfo discussionInfo);

    void showCommentAdded(DiscussionComment newComment);

    /**
     * showComments takes the first page and showMoreComments takes the following ones; hasMore in
     * both says whether another page can be requested.
     */
    void showComments(List<DiscussionComment> comments, boolean hasMore);

    void showEmptyView();

    void showDeleteSuccess();

    void showMoreComments(List<DiscussionComment> comments, boolean hasMore);

    void onDiscussionDeleted();
}
