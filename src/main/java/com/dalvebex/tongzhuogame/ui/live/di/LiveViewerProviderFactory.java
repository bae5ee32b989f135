package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.live.LiveRoomPresenter2;
import com.dalvebex.tongzhuogame.ui.live.LivePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LivePresenter by passing the room presenter from the given provider through the viewer
 * binding module.
 */
public final class LiveViewerProviderFactory implements Factory<LivePresenter> {
    private final LiveViewerBindingModule module;

    private final Provider<LiveRoomPresenter2> provider;

    /**
     * Both arguments are stored as they are. No work is done until get() is called.
     */
    public LiveViewerProviderFactory(LiveViewerBindingModule module, Provider<LiveRoomPresenter2> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * The provider is consulted on every call. This factory does not cache anything itself.
     */
    @Override
    public LivePresenter get() {
        // Rejects a null binding result with NullPointerException, since the provider method is
        // not @Nullable.
        return Preconditions.checkNotNull(
                proxyProvideLiveViewer(module, provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LivePresenter> create(
            LiveViewerBindingModule module, Provider<LiveRoomPresenter2> provider) {
        return new LiveViewerProviderFactory(module, provider);
    }

    /**
     * Static route to the binding method for callers that already hold a presenter.
     */
    public static LivePresenter proxyProvideLiveViewer(
            LiveViewerBindingModule instance, LiveRoomPresenter2 presenter) {
        return instance.provideViewerRoomBinding(presenter);
    }
}
