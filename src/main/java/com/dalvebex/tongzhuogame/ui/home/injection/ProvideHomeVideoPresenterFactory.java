package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.LiveTabPresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeLiveCardPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory binding LiveTabPresenter to HomeLiveCardPresenter via provideHomeVideoPresenter.
 */
public final class ProvideHomeVideoPresenterFactory implements Factory<HomeLiveCardPresenter> {

    private final HomeModule module;
    private final Provider<LiveTabPresenter> providerProvider;

    public ProvideHomeVideoPresenterFactory(HomeModule module, Provider<LiveTabPresenter> providerProvider) {
        this.module = module;
        this.providerProvider = providerProvider;
    }

    @Override
    public HomeLiveCardPresenter get() {
        // The presenter is fetched from the provider on each call, and a null module result throws
        // instead of being injected.
        return Preconditions.checkNotNull(
                module.provideHomeVideoPresenter(providerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Factory creator; nothing is resolved until get() is called.
     */
    public static Factory<HomeLiveCardPresenter> create(HomeModule module, Provider<LiveTabPresenter> providerProvider) {
        return new ProvideHomeVideoPresenterFactory(module, providerProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeVideoPresenter(LiveTabPresenter)}.
     */
    public static HomeLiveCardPresenter proxyProvideHomeVideoPresenter(HomeModule instance, LiveTabPresenter presenter) {
        return instance.provideHomeVideoPresenter(presenter);
    }
}
