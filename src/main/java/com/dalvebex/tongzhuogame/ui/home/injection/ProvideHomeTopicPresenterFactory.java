/*
 * Supplies HomeRoomPresenter by taking a LiveListPresenter from its provider, returning it through
 * HomeModule.provideHomeTopicPresenter, and rejecting null. The factory takes its name from the
 * module method, while the bound type is HomeRoomPresenter.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.LiveListPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeRoomPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeTopicPresenterFactory implements Factory<HomeRoomPresenter> {

    private final HomeModule module;
    /**
     * Consulted on each get(); the factory keeps no copy of what it returns.
     */
    private final Provider<LiveListPresenter> liveListPresenterProvider;

    public ProvideHomeTopicPresenterFactory(HomeModule module, Provider<LiveListPresenter> liveListPresenterProvider) {
        this.module = module;
        this.liveListPresenterProvider = liveListPresenterProvider;
    }

    @Override
    public HomeRoomPresenter get() {
        // A null presenter would raise a NullPointerException here with the message below.
        return Preconditions.checkNotNull(
                module.provideHomeTopicPresenter(liveListPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeRoomPresenter> create(HomeModule module, Provider<LiveListPresenter> liveListPresenterProvider) {
        return new ProvideHomeTopicPresenterFactory(module, liveListPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeTopicPresenter(LiveListPresenter)}.
     */
    public static HomeRoomPresenter proxyProvideHomeTopicPresenter(HomeModule instance, LiveListPresenter presenter) {
        // Skips the provider and the null check and uses the caller's LiveListPresenter.
        return instance.provideHomeTopicPresenter(presenter);
    }
}
