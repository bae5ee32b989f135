/*
 * Provides RoomGiftView by fetching a LiveViewerPresenter on each get() and passing it to
 * provideViewerRanking, which returns it unchanged. The factory keeps only its module and
 * provider, not any earlier result.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerRankProviderFactory implements Factory<RoomGiftView> {
    private final ViewerPartyBindingModule module;

    private final Provider<LiveViewerPresenter> liveViewerPresenterProvider;

    public ViewerRankProviderFactory(ViewerPartyBindingModule module, Provider<LiveViewerPresenter> liveViewerPresenterProvider) {
        this.module = module;
        this.liveViewerPresenterProvider = liveViewerPresenterProvider;
    }

    @Override
    public RoomGiftView get() {
        // Throws NullPointerException with this message when the presenter provider yields null,
        // because the module returns its input as is.
        return Preconditions.checkNotNull(
                proxyProvideViewerRank(module, liveViewerPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RoomGiftView> create(
            ViewerPartyBindingModule module, Provider<LiveViewerPresenter> liveViewerPresenterProvider) {
        return new ViewerRankProviderFactory(module, liveViewerPresenterProvider);
    }

    /**
     * Static path to provideViewerRanking for callers holding their own module instance and
     * presenter.
     */
    public static RoomGiftView proxyProvideViewerRank(
            ViewerPartyBindingModule instance, LiveViewerPresenter liveViewerPresenter) {
        return instance.provideViewerRanking(liveViewerPresenter);
    }
}
