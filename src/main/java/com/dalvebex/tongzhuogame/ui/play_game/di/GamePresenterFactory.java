/*
 * Supplies a GameContract to Dagger by having PlayGameModule.providePlayGameView turn a
 * PlayGameHandlerImpl into the contract. get() pulls a handler from the provider on each call and
 * rejects a null result, while the static helpers run the same module step without a factory
 * instance.
 */
package com.dalvebex.tongzhuogame.ui.play_game.di;

import com.dalvebex.tongzhuogame.ui.play_game.PlayGameHandlerImpl;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.GameContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GamePresenterFactory implements Factory<GameContract> {

    private final PlayGameModule module;

    private final Provider<PlayGameHandlerImpl> playGameHandlerImplProvider;

    public GamePresenterFactory(PlayGameModule module, Provider<PlayGameHandlerImpl> playGameHandlerImplProvider) {
        this.module = module;
        this.playGameHandlerImplProvider = playGameHandlerImplProvider;
    }

    public static Factory<GameContract> create(PlayGameModule module, Provider<PlayGameHandlerImpl> playGameHandlerImplProvider) {
        return new GamePresenterFactory(module, playGameHandlerImplProvider);
    }

    public static GameContract provideGamePresenter(PlayGameModule instance, PlayGameHandlerImpl presenter) {
        return instance.providePlayGameView(presenter);
    }

    @Override
    public GameContract get() {
        // The handler is fetched before the module method runs, and a null from the module becomes
        // a NullPointerException with this message instead of reaching the caller.
        return Preconditions.checkNotNull(
                module.providePlayGameView(playGameHandlerImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
