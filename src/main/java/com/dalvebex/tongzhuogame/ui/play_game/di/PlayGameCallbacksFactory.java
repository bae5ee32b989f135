/*
 * Supplies PlayGameCallbacks to Dagger by passing a PlayGameCallbacksImpl from its provider
 * through PlayGameModule.providePlayGameCallbacks. create builds the factory, providePlayPresenter
 * makes the module call directly, and get() makes it through the stored module and provider.
 */
package com.dalvebex.tongzhuogame.ui.play_game.di;

import com.dalvebex.tongzhuogame.ui.play_game.PlayGameCallbacksImpl;
import com.dalvebex.tongzhuogame.ui.play_game.mvp.PlayGameCallbacks;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayGameCallbacksFactory implements Factory<PlayGameCallbacks> {

    private final PlayGameModule module;

    private final Provider<PlayGameCallbacksImpl> playGameCallbacksImplProvider;

    public PlayGameCallbacksFactory(PlayGameModule module, Provider<PlayGameCallbacksImpl> playGameCallbacksImplProvider) {
        this.module = module;
        this.playGameCallbacksImplProvider = playGameCallbacksImplProvider;
    }

    public static Factory<PlayGameCallbacks> create(PlayGameModule module, Provider<PlayGameCallbacksImpl> playGameCallbacksImplProvider) {
        return new PlayGameCallbacksFactory(module, playGameCallbacksImplProvider);
    }

    public static PlayGameCallbacks providePlayPresenter(PlayGameModule instance, PlayGameCallbacksImpl presenter) {
        return instance.providePlayGameCallbacks(presenter);
    }

    @Override
    public PlayGameCallbacks get() {
        // A null from the module method turns into a NullPointerException here, so consumers of
        // PlayGameCallbacks never get null from this factory.
        return Preconditions.checkNotNull(
                module.providePlayGameCallbacks(playGameCallbacksImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method"
        );
    }

}
