/*
 * Supplies the GameInfoPresenter binding by resolving a GameDetailPresenterImpl2 from its provider
 * and passing it through GameDetailModule.provideTimer, which returns that object unchanged. The
 * module and provider are fixed at construction and are dereferenced on each get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl2;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.GameInfoPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the GameInfoPresenter binding. Each get() resolves a presenter through the
 * provider, so instance reuse depends on the wrapping scope.
 */
public final class GameDetailTimerFactory implements Factory<GameInfoPresenter> {
    private final GameDetailModule module;
    private final Provider<GameDetailPresenterImpl2> gameDetailPresenterImpl2Provider;

    public GameDetailTimerFactory(GameDetailModule module, Provider<GameDetailPresenterImpl2> gameDetailPresenterImpl2Provider) {
        this.module = module;
        this.gameDetailPresenterImpl2Provider = gameDetailPresenterImpl2Provider;
    }

    @Override
    public GameInfoPresenter get() {
        // A null from provideTimer would surface here as NullPointerException with this message,
        // so consumers of the timer binding never see null.
        return Preconditions.checkNotNull(module.provideTimer(gameDetailPresenterImpl2Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameInfoPresenter> create(GameDetailModule module, Provider<GameDetailPresenterImpl2> gameDetailPresenterImpl2Provider) {
        return new GameDetailTimerFactory(module, gameDetailPresenterImpl2Provider);
    }

    /**
     * Lets a caller with a GameDetailPresenterImpl2 in hand call the module directly, bypassing
     * the provider and the null check in get().
     */
    public static GameInfoPresenter proxyProvideTimer(GameDetailModule instance, GameDetailPresenterImpl2 presenter) {
        return instance.provideTimer(presenter);
    }
}
