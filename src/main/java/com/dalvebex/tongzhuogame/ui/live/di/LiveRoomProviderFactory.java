package com.dalvebex.tongzhuogame.ui.live.di;

import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.game.live.LiveSingleGameController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the footer host by passing the presenter from the given provider through the module's
 * binding method.
 */
public final class LiveRoomProviderFactory implements Factory<AllGamesFooterHost> {
    private final LiveGameBindingModule module;

    private final Provider<LiveSingleGameController> provider;

    /**
     * The arguments are only stored here; the presenter is not built until get() is called.
     */
    public LiveRoomProviderFactory(LiveGameBindingModule module, Provider<LiveSingleGameController> provider) {
        this.module = module;
        this.provider = provider;
    }

    /**
     * Each call goes to the provider again. Reuse of one instance comes from any scoping wrapper
     * around this factory.
     */
    @Override
    public AllGamesFooterHost get() {
        // A null result fails here with NullPointerException, because the binding is not
        // @Nullable.
        return Preconditions.checkNotNull(
                proxyProvideRoom(module, provider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllGamesFooterHost> create(
            LiveGameBindingModule module, Provider<LiveSingleGameController> provider) {
        return new LiveRoomProviderFactory(module, provider);
    }

    /**
     * Calls the module's binding method directly, without going through a provider.
     */
    public static AllGamesFooterHost proxyProvideRoom(
            LiveGameBindingModule instance, LiveSingleGameController room) {
        return instance.provideRoomBinding(room);
    }
}
