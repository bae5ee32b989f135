/*
 * View contract with one call that shows a list of discussion group sections and one that shows an
 * empty state.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionGroupSection;

import java.util.List;

public interface DiscussionGroupView extends MvpView {

    void showSections(List<DiscussionGroupSection> sections);

    void showSectionsEmpty();
}
