/*
 * Binds three concrete presenters to the contract interfaces the component exposes. Each method
 * returns its argument unchanged, so the presenter's own constructor supplies the instance.
 * @PerActivity lets the component keep one of each per component instance.
 */
package com.dalvebex.tongzhuogame.ui.add_friend.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.add_friend.AddFriendPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchFriendPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.SearchGroupPresenter;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.AddFriendPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.GroupPresenterContract;
import com.dalvebex.tongzhuogame.ui.add_friend.contract.SearchFriendPresenterContract;

import dagger.Module;
import dagger.Provides;

@Module
public class AddFriendModule {

    @PerActivity
    @Provides
    AddFriendPresenterContract provideFriendPresenter(AddFriendPresenter presenter) {
        return presenter;
    }

    /**
     * The bound type is SearchFriendPresenter, whatever the method name suggests.
     */
    @PerActivity
    @Provides
    SearchFriendPresenterContract provideContactsPresenter(SearchFriendPresenter presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    GroupPresenterContract provideGroupPresenter(SearchGroupPresenter presenter) {
        return presenter;
    }
}
