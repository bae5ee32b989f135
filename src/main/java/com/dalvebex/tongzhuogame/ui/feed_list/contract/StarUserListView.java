/*
 * Declares the view for that user list: users shown either replacing or appending per the flag,
 * plus follow and user counts.
 */
package com.dalvebex.tongzhuogame.ui.feed_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.dalvebex.model.user_info.types.FeedBusinessUser;

import java.util.List;

public interface StarUserListView extends MvpView {
    void showUsers(List<FeedBusinessUser> datas, boolean append);

    void showFollowCount(int count);

    void showUserCount(int size);
}
