/*
 * Supplies the DouDiZhuPresenter binding by taking a DouDiZhuMatchPresenter from its provider and
 * passing it to GameDetailModule.provideRouter, which returns that same object. The module and
 * provider are fixed at construction and are dereferenced on each get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.DouDiZhuMatchPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.DouDiZhuPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for DouDiZhuPresenter. Each get() asks the provider for a DouDiZhuMatchPresenter, so
 * repeated calls reuse an instance only if the provider caches it.
 */
public final class GameDetailRouterFactory implements Factory<DouDiZhuPresenter> {
    private final GameDetailModule module;
    private final Provider<DouDiZhuMatchPresenter> douDiZhuMatchPresenterProvider;

    public GameDetailRouterFactory(GameDetailModule module, Provider<DouDiZhuMatchPresenter> douDiZhuMatchPresenterProvider) {
        this.module = module;
        this.douDiZhuMatchPresenterProvider = douDiZhuMatchPresenterProvider;
    }

    @Override
    public DouDiZhuPresenter get() {
        // If provideRouter returned null, this throws NullPointerException with the message rather
        // than passing null to whatever injects the router.
        return Preconditions.checkNotNull(module.provideRouter(douDiZhuMatchPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DouDiZhuPresenter> create(GameDetailModule module, Provider<DouDiZhuMatchPresenter> douDiZhuMatchPresenterProvider) {
        return new GameDetailRouterFactory(module, douDiZhuMatchPresenterProvider);
    }

    /**
     * Hands an already-resolved DouDiZhuMatchPresenter straight to the module, with no provider
     * lookup and no null check.
     */
    public static DouDiZhuPresenter proxyProvideRouter(GameDetailModule instance, DouDiZhuMatchPresenter douDiZhuPresenter) {
        return instance.provideRouter(douDiZhuPresenter);
    }
}
