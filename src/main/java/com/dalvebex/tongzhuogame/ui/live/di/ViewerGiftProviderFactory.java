/*
 * Turns a Provider of PointRankPresenter into a Factory of RoomPointRankView. Each get() fetches a
 * presenter, routes it through provideViewerGift on ViewerPartyBindingModule and null-checks the
 * result; the factory stores only the module and provider.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.PointRankPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomPointRankView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerGiftProviderFactory implements Factory<RoomPointRankView> {
    private final ViewerPartyBindingModule module;

    private final Provider<PointRankPresenter> pointRankPresenterProvider;

    public ViewerGiftProviderFactory(ViewerPartyBindingModule module, Provider<PointRankPresenter> pointRankPresenterProvider) {
        this.module = module;
        this.pointRankPresenterProvider = pointRankPresenterProvider;
    }

    @Override
    public RoomPointRankView get() {
        // Since provideViewerGift hands back its argument, a null here can only come from the
        // provider, and the check then throws NullPointerException.
        return Preconditions.checkNotNull(
                proxyProvideViewerGift(module, pointRankPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RoomPointRankView> create(
            ViewerPartyBindingModule module, Provider<PointRankPresenter> pointRankPresenterProvider) {
        return new ViewerGiftProviderFactory(module, pointRankPresenterProvider);
    }

    /**
     * Calls provideViewerGift on the passed module without needing a factory instance.
     */
    public static RoomPointRankView proxyProvideViewerGift(
            ViewerPartyBindingModule instance, PointRankPresenter pointRankPresenter) {
        return instance.provideViewerGift(pointRankPresenter);
    }
}
