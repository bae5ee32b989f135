/*
 * Binds three concrete presenters to the contract interfaces the screens depend on. Each method
 * returns its argument unchanged, so the contract and the concrete presenter are one object, and
 * the PerActivity scope keeps that object for the life of the component.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.di;

import com.dalvebex.common.di.PerActivity;
import com.dalvebex.tongzhuogame.ui.share_inner.FriendSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.GroupSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerPresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupSharePresenterContract;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareActionsContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareInnerModule {

    /**
     * The FriendSharePresenter argument comes from its own factory, so this method does no
     * construction. It only narrows the type to FriendSharePresenterContract.
     */
    @PerActivity
    @Provides
    FriendSharePresenterContract providePresenter(FriendSharePresenter shareInnerPresenter) {
        return shareInnerPresenter;
    }

    @PerActivity
    @Provides
    GroupSharePresenterContract provideView(GroupSharePresenter shareInnerView) {
        return shareInnerView;
    }

    @PerActivity
    @Provides
    ShareActionsContract provideActions(ShareInnerPresenter shareActions) {
        return shareActions;
    }

}
