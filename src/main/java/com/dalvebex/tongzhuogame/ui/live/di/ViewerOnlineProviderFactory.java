/*
 * Creates RoomSeatView values on request from OnlineUserPresenter instances. The provider is read
 * inside get(), not in the constructor, so building the factory does not create a presenter;
 * provideViewerOnline then returns that presenter typed as RoomSeatView.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.OnlineUserPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomSeatView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerOnlineProviderFactory implements Factory<RoomSeatView> {
    private final ViewerPartyBindingModule module;

    private final Provider<OnlineUserPresenter> onlineUserPresenterProvider;

    public ViewerOnlineProviderFactory(ViewerPartyBindingModule module, Provider<OnlineUserPresenter> onlineUserPresenterProvider) {
        this.module = module;
        this.onlineUserPresenterProvider = onlineUserPresenterProvider;
    }

    @Override
    public RoomSeatView get() {
        // Guards the non-@Nullable binding: a null result throws NullPointerException carrying
        // this message.
        return Preconditions.checkNotNull(
                proxyProvideViewerOnline(module, onlineUserPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RoomSeatView> create(
            ViewerPartyBindingModule module, Provider<OnlineUserPresenter> onlineUserPresenterProvider) {
        return new ViewerOnlineProviderFactory(module, onlineUserPresenterProvider);
    }

    /**
     * Same conversion as get(), for a caller that supplies the module and presenter itself.
     */
    public static RoomSeatView proxyProvideViewerOnline(
            ViewerPartyBindingModule instance, OnlineUserPresenter onlineUserPresenter) {
        return instance.provideViewerOnline(onlineUserPresenter);
    }
}
