/*
 * Binds ContactsFriendsPresenter to ContactsFriendsPresenterContract, scoped per activity. The
 * method named provideSearchPresenter hands back its argument as is.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.ContactsFriendsPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.ContactsFriendsPresenterContract;

import dagger.Module;
import dagger.Provides;

@Module
class AddFriendSearchModule {

    @PerActivity
    @Provides
    ContactsFriendsPresenterContract provideSearchPresenter(ContactsFriendsPresenter presenter) {
        return presenter;
    }
}
