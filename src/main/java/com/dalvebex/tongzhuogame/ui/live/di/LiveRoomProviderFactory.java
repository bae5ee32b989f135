/*
 * Produces AllGamesFooterHost values by pulling a LiveSingleGameController from its provider on
 * each get() and handing it to provideRoomBinding on the module. No result is stored here, so any
 * reuse across calls has to come from the provider passed in or from the code holding the factory.
 */
package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSingleGameController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveRoomProviderFactory implements Factory<AllGamesFooterHost> {
    private final LiveGameBindingModule module;

    private final Provider<LiveSingleGameController> liveSingleGameControllerProvider;

    public LiveRoomProviderFactory(LiveGameBindingModule module, Provider<LiveSingleGameController> liveSingleGameControllerProvider) {
        this.module = module;
        this.liveSingleGameControllerProvider = liveSingleGameControllerProvider;
    }

    @Override
    public AllGamesFooterHost get() {
        // A null from provideRoomBinding ends in NullPointerException with this message, since the
        // binding is not marked @Nullable.
        return Preconditions.checkNotNull(
                proxyProvideRoom(module, liveSingleGameControllerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllGamesFooterHost> create(
            LiveGameBindingModule module, Provider<LiveSingleGameController> liveSingleGameControllerProvider) {
        return new LiveRoomProviderFactory(module, liveSingleGameControllerProvider);
    }

    /**
     * Lets callers reach provideRoomBinding directly on a module instance they already hold.
     */
    public static AllGamesFooterHost proxyProvideRoom(
            LiveGameBindingModule instance, LiveSingleGameController room) {
        return instance.provideRoomBinding(room);
    }
}
