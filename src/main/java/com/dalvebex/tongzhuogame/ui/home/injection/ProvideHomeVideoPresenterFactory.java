/*
 * Provides HomeLiveCardPresenter. get() pulls a LiveTabPresenter from its provider, hands it to
 * HomeModule.provideHomeVideoPresenter, and returns that same object once it passes the null
 * check. The factory keeps only the module and provider it was given.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.LiveTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeVideoPresenterFactory implements Factory<HomeLiveCardPresenter> {

    private final HomeModule module;
    /**
     * Asked for a LiveTabPresenter each time get() runs.
     */
    private final Provider<LiveTabPresenter> liveTabPresenterProvider;

    public ProvideHomeVideoPresenterFactory(HomeModule module, Provider<LiveTabPresenter> liveTabPresenterProvider) {
        this.module = module;
        this.liveTabPresenterProvider = liveTabPresenterProvider;
    }

    @Override
    public HomeLiveCardPresenter get() {
        // A null from the module throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHomeVideoPresenter(liveTabPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeLiveCardPresenter> create(HomeModule module, Provider<LiveTabPresenter> liveTabPresenterProvider) {
        return new ProvideHomeVideoPresenterFactory(module, liveTabPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeVideoPresenter(LiveTabPresenter)}.
     */
    public static HomeLiveCardPresenter proxyProvideHomeVideoPresenter(HomeModule instance, LiveTabPresenter presenter) {
        // Calls the module directly with a caller-supplied presenter and does no null check.
        return instance.provideHomeVideoPresenter(presenter);
    }
}
