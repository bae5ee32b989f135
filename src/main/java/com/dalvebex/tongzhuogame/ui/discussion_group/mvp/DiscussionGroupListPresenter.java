/*
 * Presenter contract for a discussion list view, with separate refresh and load-more actions for
 * posts and for comments.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface DiscussionGroupListPresenter extends MvpPresenter<DiscussionGroupListView> {

    void refreshPosts();
    void refreshComments();

    void loadMorePosts();
    void loadMoreComments();

}
