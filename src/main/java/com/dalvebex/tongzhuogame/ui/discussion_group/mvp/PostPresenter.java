/*
 * Presenter contract for a discussion list view that refreshes and pages comments.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface PostPresenter extends MvpPresenter<DiscussionGroupListView> {

    void loadMoreComments();

    void refreshComments();
}
