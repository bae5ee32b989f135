/*
 * Supplies the FightPresenter binding by taking a GameDetailPresenter from its provider and
 * passing it through GameDetailModule.provideDialogHelper, which returns its argument unchanged.
 * The module and provider are fixed at construction and are used on every get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenter;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.FightPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for FightPresenter. Every get() delegates to the provider and the module, so the
 * same instance is returned only when a caching wrapper is used.
 */
public final class GameDetailDialogHelperFactory implements Factory<FightPresenter> {
    private final GameDetailModule module;
    private final Provider<GameDetailPresenter> gameDetailPresenterProvider;

    public GameDetailDialogHelperFactory(GameDetailModule module, Provider<GameDetailPresenter> gameDetailPresenterProvider) {
        this.module = module;
        this.gameDetailPresenterProvider = gameDetailPresenterProvider;
    }

    @Override
    public FightPresenter get() {
        // If provideDialogHelper returned null, this throws NullPointerException with the given
        // message, so injection sites never receive null.
        return Preconditions.checkNotNull(module.provideDialogHelper(gameDetailPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FightPresenter> create(GameDetailModule module, Provider<GameDetailPresenter> gameDetailPresenterProvider) {
        return new GameDetailDialogHelperFactory(module, gameDetailPresenterProvider);
    }

    /**
     * Goes straight to the module with a presenter the caller supplies; there is no provider
     * lookup and no null check here.
     */
    public static FightPresenter proxyProvideDialogHelper(GameDetailModule instance, GameDetailPresenter presenter) {
        return instance.provideDialogHelper(presenter);
    }
}
