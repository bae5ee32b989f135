/*
 * Serves the LiveGameView binding: get() obtains a LiveRoomPresenter from the provider, runs it
 * through provideViewerSeat on the module and rejects null, repeating all three steps on every
 * call.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter;
import com.dalvebex.tongzhuogame.ui.live.live_viewer.views.LiveGameView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewerSeatProviderFactory implements Factory<LiveGameView> {
    private final ViewerPartyBindingModule module;

    private final Provider<LiveRoomPresenter> liveRoomPresenterProvider;

    public ViewerSeatProviderFactory(ViewerPartyBindingModule module, Provider<LiveRoomPresenter> liveRoomPresenterProvider) {
        this.module = module;
        this.liveRoomPresenterProvider = liveRoomPresenterProvider;
    }

    @Override
    public LiveGameView get() {
        // A null presenter from the provider passes through provideViewerSeat unchanged and is
        // caught here as NullPointerException.
        return Preconditions.checkNotNull(
                proxyProvideViewerSeat(module, liveRoomPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LiveGameView> create(
            ViewerPartyBindingModule module, Provider<LiveRoomPresenter> liveRoomPresenterProvider) {
        return new ViewerSeatProviderFactory(module, liveRoomPresenterProvider);
    }

    /**
     * Invokes provideViewerSeat on the given module, for when a presenter is already in hand.
     */
    public static LiveGameView proxyProvideViewerSeat(
            ViewerPartyBindingModule instance, LiveRoomPresenter liveRoomPresenter) {
        return instance.provideViewerSeat(liveRoomPresenter);
    }
}
