/*
 * Binds GamePresenterContract. get() fetches the ui.home HomeGamePresenter from its provider,
 * passes it to HomeModule.provideHomeTabPresenter, and returns it after a null check. Although its
 * name says HomeTabPresenter, the type this class produces is GamePresenterContract.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeTabPresenterFactory implements Factory<GamePresenterContract> {

    private final HomeModule module;
    /**
     * Provides the ui.home class, not the views interface of the same simple name.
     */
    private final Provider<HomeGamePresenter> homeGamePresenterProvider;

    public ProvideHomeTabPresenterFactory(HomeModule module, Provider<HomeGamePresenter> homeGamePresenterProvider) {
        this.module = module;
        this.homeGamePresenterProvider = homeGamePresenterProvider;
    }

    @Override
    public GamePresenterContract get() {
        // Throws a NullPointerException with the message below if the module yields null.
        return Preconditions.checkNotNull(
                module.provideHomeTabPresenter(homeGamePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GamePresenterContract> create(HomeModule module, Provider<HomeGamePresenter> homeGamePresenterProvider) {
        return new ProvideHomeTabPresenterFactory(module, homeGamePresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeTabPresenter(HomeGamePresenter)}.
     */
    public static GamePresenterContract proxyProvideHomeTabPresenter(HomeModule instance, HomeGamePresenter presenter) {
        // Direct module call with no null check.
        return instance.provideHomeTabPresenter(presenter);
    }
}
