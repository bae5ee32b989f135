/*
 * A Dagger Factory for the AllGamesFooterHost binding. get takes a SoloGameListPresenterImpl from
 * its provider and passes it through AllGamesModule.provideBattleGameView. The factory caches
 * nothing, so each get calls the provider again.
 */
package com.dalvebex.tongzhuogame.ui.all_games.x0;

import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SoloGamePresenterFactory implements Factory<AllGamesFooterHost> {
    private final AllGamesModule module;

    private final Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider;

    public SoloGamePresenterFactory(AllGamesModule module, Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider) {
        this.module = module;
        this.soloGameListPresenterImplProvider = soloGameListPresenterImplProvider;
    }

    @Override
    public AllGamesFooterHost get() {
        // A null result throws NullPointerException with this message, so null never reaches an
        // injection site.
        return Preconditions.checkNotNull(
                module.provideBattleGameView(soloGameListPresenterImplProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static constructor that stores both arguments and does no work until get is called.
     */
    public static Factory<AllGamesFooterHost> create(AllGamesModule module,
                                                     Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider) {
        return new SoloGamePresenterFactory(module, soloGameListPresenterImplProvider);
    }

    /**
     * Proxies {@link AllGamesModule#provideBattleGameView(SoloGameListPresenterImpl)}
     */
    public static AllGamesFooterHost proxyProvideBattleGameView(AllGamesModule instance,
                                                                SoloGameListPresenterImpl arg0) {
        // Calls the module method directly, with no provider and no null check.
        return instance.provideBattleGameView(arg0);
    }
}
