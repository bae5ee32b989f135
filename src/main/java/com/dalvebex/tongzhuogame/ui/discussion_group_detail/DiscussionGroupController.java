/*
 * Navigation calls that a host activity offers to discussion screens; SameVoterFragment requires
 * its activity to implement them and uses popBackStack for the toolbar's back button.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import com.dalvebex.model.discussion_group.VoteInfo;

public interface DiscussionGroupController {

    void showDiscussionGroupDetail(long groupId);

    void showRewardMembers(long discussId);

    void showSameVoters(long discussId, VoteInfo voteInfo);

    void popBackStack();

    void showDiscussionDetail(long discussionId, long discussionGroupId);

    void showDiscussionGroupMember(long discussionId);
}
