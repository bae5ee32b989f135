/*
 * Supplies the ChallengePresenter binding by resolving a GameDetailPresenterImpl from its provider
 * and passing it through GameDetailModule.providePresenter, which returns the same object. The
 * module and provider are fixed at construction and are dereferenced on each get().
 */
package com.dalvebex.tongzhuogame.ui.game_detail.component;

import com.dalvebex.tongzhuogame.ui.game_detail.GameDetailPresenterImpl;
import com.dalvebex.tongzhuogame.ui.game_detail.contract.ChallengePresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for ChallengePresenter. It holds no instance itself; reuse across get() calls comes
 * from how the component wraps it.
 */
public final class GameDetailPresenterFactory implements Factory<ChallengePresenter> {
    private final GameDetailModule module;
    private final Provider<GameDetailPresenterImpl> gameDetailPresenterImplProvider;

    public GameDetailPresenterFactory(GameDetailModule module, Provider<GameDetailPresenterImpl> gameDetailPresenterImplProvider) {
        this.module = module;
        this.gameDetailPresenterImplProvider = gameDetailPresenterImplProvider;
    }

    @Override
    public ChallengePresenter get() {
        // A null result from providePresenter raises NullPointerException with this message
        // instead of reaching an injection site.
        return Preconditions.checkNotNull(module.providePresenter(gameDetailPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChallengePresenter> create(GameDetailModule module, Provider<GameDetailPresenterImpl> gameDetailPresenterImplProvider) {
        return new GameDetailPresenterFactory(module, gameDetailPresenterImplProvider);
    }

    /**
     * Calls the module with a GameDetailPresenterImpl the caller already holds, skipping both the
     * provider and the null check that get() performs.
     */
    public static ChallengePresenter proxyProvidePresenter(GameDetailModule instance, GameDetailPresenterImpl presenter) {
        return instance.providePresenter(presenter);
    }
}
