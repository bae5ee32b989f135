/*
 * Delivers RoomStatusView values backed by GiftRankPresenter. Construction only stores the module
 * and provider; a presenter is requested later, inside each get(), and returned through
 * provideViewerBinding without being kept.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.GiftRankPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomStatusView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerSourceProviderFactory implements Factory<RoomStatusView> {
    private final ViewerPartyBindingModule module;

    private final Provider<GiftRankPresenter> giftRankPresenterProvider;

    public ViewerSourceProviderFactory(ViewerPartyBindingModule module, Provider<GiftRankPresenter> giftRankPresenterProvider) {
        this.module = module;
        this.giftRankPresenterProvider = giftRankPresenterProvider;
    }

    @Override
    public RoomStatusView get() {
        // Null from the provider survives provideViewerBinding, which returns its argument, and
        // triggers NullPointerException with the message shown.
        return Preconditions.checkNotNull(
                proxyProvideViewerSource(module, giftRankPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RoomStatusView> create(
            ViewerPartyBindingModule module, Provider<GiftRankPresenter> giftRankPresenterProvider) {
        return new ViewerSourceProviderFactory(module, giftRankPresenterProvider);
    }

    /**
     * Static bridge to provideViewerBinding that takes the module and presenter explicitly.
     */
    public static RoomStatusView proxyProvideViewerSource(
            ViewerPartyBindingModule instance, GiftRankPresenter giftRankPresenter) {
        return instance.provideViewerBinding(giftRankPresenter);
    }
}
