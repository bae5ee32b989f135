/*
 * Presenter contract for a discussion list view that refreshes and pages posts.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface RecordPresenter extends MvpPresenter<DiscussionGroupListView> {

    void loadMorePosts();

    void refreshPosts();
}
