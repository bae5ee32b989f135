/*
 * Binds HomeMainPresenter to HomePresenter. get() fetches a HomePresenter, calls
 * HomeModule.provideHomeRankPresenter, and returns that object after checking that it is not null.
 * Renaming that module method means updating the call in get() and in the proxy below.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.HomePresenter;
import com.dalvebex.tongzhuogame.ui.home.views.HomeMainPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeRankPresenterFactory implements Factory<HomeMainPresenter> {

    private final HomeModule module;
    /**
     * Queried once each time get() runs.
     */
    private final Provider<HomePresenter> homePresenterProvider;

    public ProvideHomeRankPresenterFactory(HomeModule module, Provider<HomePresenter> homePresenterProvider) {
        this.module = module;
        this.homePresenterProvider = homePresenterProvider;
    }

    @Override
    public HomeMainPresenter get() {
        // Throws a NullPointerException with the message below if the module yields null.
        return Preconditions.checkNotNull(
                module.provideHomeRankPresenter(homePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeMainPresenter> create(HomeModule module, Provider<HomePresenter> homePresenterProvider) {
        return new ProvideHomeRankPresenterFactory(module, homePresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeRankPresenter(HomePresenter)}.
     */
    public static HomeMainPresenter proxyProvideHomeRankPresenter(HomeModule instance, HomePresenter presenter) {
        // Takes a ready HomePresenter and performs no null check.
        return instance.provideHomeRankPresenter(presenter);
    }
}
