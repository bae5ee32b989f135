/*
 * Binds GameCardsPresenter to GameListPresenter. get() takes a GameListPresenter from its
 * provider, runs it through HomeModule.provideHomeView, and returns the result after a null check.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.GameListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeViewFactory implements Factory<GameCardsPresenter> {

    private final HomeModule module;
    /**
     * Asked once per get() for the concrete GameListPresenter.
     */
    private final Provider<GameListPresenter> gameListPresenterProvider;

    public ProvideHomeViewFactory(HomeModule module, Provider<GameListPresenter> gameListPresenterProvider) {
        this.module = module;
        this.gameListPresenterProvider = gameListPresenterProvider;
    }

    @Override
    public GameCardsPresenter get() {
        // A null result raises a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHomeView(gameListPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameCardsPresenter> create(HomeModule module, Provider<GameListPresenter> gameListPresenterProvider) {
        return new ProvideHomeViewFactory(module, gameListPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeView(GameListPresenter)}.
     */
    public static GameCardsPresenter proxyProvideHomeView(HomeModule instance, GameListPresenter presenter) {
        // Direct call into the module with a ready presenter and no null check.
        return instance.provideHomeView(presenter);
    }
}
