/*
 * Produces the views HomeTabPresenter binding. get() takes a LiveFollowPresenter from its provider
 * and returns it through HomeModule.provideHomeStarPresenter after a null check. Despite its name,
 * ProvideHomeTabPresenterFactory does not supply HomeTabPresenter; this class does.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.LiveFollowPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeTabPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeStarPresenterFactory implements Factory<HomeTabPresenter> {

    private final HomeModule module;
    /**
     * Asked for a LiveFollowPresenter on every get().
     */
    private final Provider<LiveFollowPresenter> liveFollowPresenterProvider;

    public ProvideHomeStarPresenterFactory(HomeModule module, Provider<LiveFollowPresenter> liveFollowPresenterProvider) {
        this.module = module;
        this.liveFollowPresenterProvider = liveFollowPresenterProvider;
    }

    @Override
    public HomeTabPresenter get() {
        // A null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHomeStarPresenter(liveFollowPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeTabPresenter> create(HomeModule module, Provider<LiveFollowPresenter> liveFollowPresenterProvider) {
        return new ProvideHomeStarPresenterFactory(module, liveFollowPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeStarPresenter(LiveFollowPresenter)}.
     */
    public static HomeTabPresenter proxyProvideHomeStarPresenter(HomeModule instance, LiveFollowPresenter presenter) {
        // Passes a presenter the caller already holds directly to the module.
        return instance.provideHomeStarPresenter(presenter);
    }
}
