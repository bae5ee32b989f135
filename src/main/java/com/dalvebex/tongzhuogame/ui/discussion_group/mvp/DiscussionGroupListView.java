/*
 * View contract for a paged discussion list: replace the shown items, append a further page, or
 * report a load failure.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.discussion_group.DiscussionInfo;

import java.util.List;

public interface DiscussionGroupListView extends MvpView {

    void showDiscussions(List<DiscussionInfo> list, boolean empty);

    void appendDiscussions(List<DiscussionInfo> list, boolean empty);

    void showLoadError();

}
