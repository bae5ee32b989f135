/*
 * Presenter contract for tag search, hot-tag loading and tag creation, answering through
 * FeedTagsView.
 */
package com.dalvebex.tongzhuogame.ui.feed.publish;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface FeedView extends MvpPresenter<FeedTagsView> {

    void searchTags(String tag);

    void loadHotTags();

    void createTag(String tag);
}
