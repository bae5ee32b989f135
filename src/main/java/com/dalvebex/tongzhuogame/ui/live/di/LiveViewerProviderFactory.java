/*
 * Wraps LiveViewerBindingModule so a PatchRoomPresenter can be fetched through the Factory
 * interface. The presenter provider is consulted on every get() call rather than once at
 * construction, so whether callers see one shared presenter depends on that provider.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter2;
import com.dalvebex.tongzhuogame.ui.live.roomsettings.PatchRoomPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies PatchRoomPresenter by passing the room presenter from the given provider through the viewer
 * binding module.
 */
public final class LiveViewerProviderFactory implements Factory<PatchRoomPresenter> {
    private final LiveViewerBindingModule module;

    private final Provider<LiveRoomPresenter2> liveRoomPresenter2Provider;

    public LiveViewerProviderFactory(LiveViewerBindingModule module, Provider<LiveRoomPresenter2> liveRoomPresenter2Provider) {
        this.module = module;
        this.liveRoomPresenter2Provider = liveRoomPresenter2Provider;
    }

    @Override
    public PatchRoomPresenter get() {
        // The null check runs after the module call; a null from provideViewerRoomBinding raises
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                proxyProvideLiveViewer(module, liveRoomPresenter2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<PatchRoomPresenter> create(
            LiveViewerBindingModule module, Provider<LiveRoomPresenter2> liveRoomPresenter2Provider) {
        return new LiveViewerProviderFactory(module, liveRoomPresenter2Provider);
    }

    /**
     * Static helper that skips the factory's fields and passes the given presenter straight to the
     * module.
     */
    public static PatchRoomPresenter proxyProvideLiveViewer(
            LiveViewerBindingModule instance, LiveRoomPresenter2 presenter) {
        return instance.provideViewerRoomBinding(presenter);
    }
}
