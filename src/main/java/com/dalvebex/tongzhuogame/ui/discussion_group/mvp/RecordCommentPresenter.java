/*
 * Presenter contract that loads publish settings and publishes a discussion from its title,
 * content, image and video lists, a long and a can_reward value.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.util.List;

public interface RecordCommentPresenter extends MvpPresenter<DiscussionRewardView> {

    void loadPublishConfig();

    void publishDiscussion(String title, String content, List<String> images, List<String> videos, long parseLong, int can_reward);
}
