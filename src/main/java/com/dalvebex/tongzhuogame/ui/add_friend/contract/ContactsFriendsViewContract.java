package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.tongzhuogame.ui.add_friend.item.ContactFriendItem;
import com.hannesdorfmann.mosby.mvp.MvpView;
import java.util.List;

/**
 * Address-book contacts who use the app, page by page.
 */
public interface ContactsFriendsViewContract extends MvpView {

    void showContacts(List<ContactFriendItem> contactUserItems);

    void showEmptyView();

    void hideLoading();

    void showSearchResults(List<ContactFriendItem> contactFriendItems);

    void showLoading();

    void updateContactItem(ContactFriendItem contactUserItem, int position);
}
