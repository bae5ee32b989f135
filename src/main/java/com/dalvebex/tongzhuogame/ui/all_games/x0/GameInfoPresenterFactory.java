/*
 * A Dagger Factory for the AllGamesHeaderHost binding. get takes a DoubleGameListPresenterImpl
 * from its provider and passes it through AllGamesModule.provideSoloGameView. The factory caches
 * nothing, so each get calls the provider again.
 */
package com.dalvebex.tongzhuogame.ui.all_games.x0;

import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameInfoPresenterFactory implements Factory<AllGamesHeaderHost> {
    private final AllGamesModule module;

    private final Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider;

    public GameInfoPresenterFactory(AllGamesModule module, Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider) {
        this.module = module;
        this.doubleGameListPresenterImplProvider = doubleGameListPresenterImplProvider;
    }

    @Override
    public AllGamesHeaderHost get() {
        // A null result throws NullPointerException with this message, so null never reaches an
        // injection site.
        return Preconditions.checkNotNull(
                module.provideSoloGameView(doubleGameListPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static constructor that stores both arguments and does no work until get is called.
     */
    public static Factory<AllGamesHeaderHost> create(AllGamesModule module,
                                                     Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider) {
        return new GameInfoPresenterFactory(module, doubleGameListPresenterImplProvider);
    }

    /**
     * Proxies {@link AllGamesModule#provideSoloGameView(DoubleGameListPresenterImpl)}
     */
    public static AllGamesHeaderHost proxyProvideSoloGameView(AllGamesModule instance,
                                                              DoubleGameListPresenterImpl arg0) {
        // Calls the module method directly, with no provider and no null check.
        return instance.provideSoloGameView(arg0);
    }
}
