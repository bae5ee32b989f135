/*
 * Each get() requests a GameTabPresenter, hands it to the module, and returns the non-null result
 * typed as the views interface. The ui.home class that shares the simple name HomeGamePresenter is
 * bound elsewhere, by ProvideHomeTabPresenterFactory under GamePresenterContract.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.GameTabPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory binding GameTabPresenter to views.HomeGamePresenter via provideHomeGamePresenter.
 */
public final class ProvideHomeGamePresenterFactory implements Factory<com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter> {

    private final HomeModule module;
    /**
     * Supplies the GameTabPresenter that becomes the bound views.HomeGamePresenter.
     */
    private final Provider<GameTabPresenter> gameTabPresenterProvider;

    public ProvideHomeGamePresenterFactory(HomeModule module, Provider<GameTabPresenter> gameTabPresenterProvider) {
        this.module = module;
        this.gameTabPresenterProvider = gameTabPresenterProvider;
    }

    @Override
    public com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter get() {
        // A null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHomeGamePresenter(gameTabPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter> create(HomeModule module, Provider<GameTabPresenter> gameTabPresenterProvider) {
        return new ProvideHomeGamePresenterFactory(module, gameTabPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeGamePresenter(GameTabPresenter)}.
     */
    public static com.dalvebex.tongzhuogame.ui.home.views.HomeGamePresenter proxyProvideHomeGamePresenter(HomeModule instance, GameTabPresenter presenter) {
        // Direct call into the module, skipping the provider and the null check.
        return instance.provideHomeGamePresenter(presenter);
    }
}
