/*
 * Presenter contract whose one action loads the discussion group sections.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface DiscussionGroupPresenter extends MvpPresenter<DiscussionGroupView> {

    void loadSections();
}
