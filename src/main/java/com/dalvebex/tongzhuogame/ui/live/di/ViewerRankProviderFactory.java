package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.live_viewer.LiveViewerPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.RoomGiftView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RoomGiftView by passing the LiveViewerPresenter from the given provider through
 * provideViewerRanking.
 */
public final class ViewerRankProviderFactory implements Factory<RoomGiftView> {
    private final ViewerPartyBindingModule module;

    private final Provider<LiveViewerPresenter> provider;

    /**
     * The module and provider are stored unchanged and are not called at construction.
     */
    public ViewerRankProviderFactory(ViewerPartyBindingModule module, Provider<LiveViewerPresenter> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The provider is called again on each call. This factory caches nothing.
     */
    @Override
    public RoomGiftView get() {
        // Throws NullPointerException on a null result, because provideViewerRanking is not
        // @Nullable.
        return Preconditions.checkNotNull(
                proxyProvideViewerRank(module, provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RoomGiftView> create(
            ViewerPartyBindingModule module, Provider<LiveViewerPresenter> provider) {
        return new ViewerRankProviderFactory(module, provider);
    }

    /**
     * Delegates to provideViewerRanking, which binds RoomGiftView to LiveViewerPresenter.
     */
    public static RoomGiftView proxyProvideViewerRank(
            ViewerPartyBindingModule instance, LiveViewerPresenter liveViewerPresenter) {
        return instance.provideViewerRanking(liveViewerPresenter);
    }
}
