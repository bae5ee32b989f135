package com.dalvebex.tongzhuogame.ui.add_friend.contract;

import com.dalvebex.model.contact.types.ContactUser;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Uploads the address book, pages its contacts and follows them.
 */
public interface ContactsFriendsPresenterContract extends MvpPresenter<ContactsFriendsViewContract> {

    void followContact(long uid, String followType, ContactUser contactUser, int position);

    void uploadAddressBookThenLoad();

    void loadNextPage();
}
