/*
 * Produces AllGamesHeaderHost values: get() takes a LiveDoubleGameController from the injected
 * provider and passes it through the module's provideGameBinding. The factory keeps no cache, so
 * every get() call asks the provider and the module again.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;
import com.dalvebex.tongzhuogame.ui.game.live.LiveDoubleGameController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveGameProviderFactory implements Factory<AllGamesHeaderHost> {
    private final LiveGameBindingModule module;

    private final Provider<LiveDoubleGameController> liveDoubleGameControllerProvider;

    public LiveGameProviderFactory(LiveGameBindingModule module, Provider<LiveDoubleGameController> liveDoubleGameControllerProvider) {
        this.module = module;
        this.liveDoubleGameControllerProvider = liveDoubleGameControllerProvider;
    }

    @Override
    public AllGamesHeaderHost get() {
        // Throws NullPointerException with this message if the module returns null, because the
        // binding is not declared @Nullable.
        return Preconditions.checkNotNull(
                proxyProvideGame(module, liveDoubleGameControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllGamesHeaderHost> create(
            LiveGameBindingModule module, Provider<LiveDoubleGameController> liveDoubleGameControllerProvider) {
        return new LiveGameProviderFactory(module, liveDoubleGameControllerProvider);
    }

    /**
     * Static entry point that calls the module method without building a factory instance.
     */
    public static AllGamesHeaderHost proxyProvideGame(
            LiveGameBindingModule instance, LiveDoubleGameController game) {
        return instance.provideGameBinding(game);
    }
}
