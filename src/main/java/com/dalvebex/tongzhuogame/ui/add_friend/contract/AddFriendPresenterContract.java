package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Loads the add-friend list and follows its users.
 */
public interface AddFriendPresenterContract extends MvpPresenter<AddFriendViewContract> {

    void uploadAddressBookAndCountContacts();

    void checkAddressBook();

    void deleteFollower(long uid);

    void loadFollowers(boolean loadContacts);

    void followUser(long uid, int position, String followType);
}
