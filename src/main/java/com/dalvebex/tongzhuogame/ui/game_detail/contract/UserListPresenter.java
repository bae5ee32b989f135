/*
 * Presenter contract with one method, which loads the user list that it then hands to
 * UserListView.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface UserListPresenter extends MvpPresenter<UserListView> {

    void loadUserList();
}
