/*
 * Supplies an AllGamesHeaderHost by asking its provider for a DoubleGameListPresenterImpl on each
 * get(). It hands that object to HomeModule.provideAllGamesHeaderPresenter, which returns it
 * unchanged under the interface type. The module and provider are fixed at construction and never
 * replaced.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.all_games.DoubleGameListPresenterImpl;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesHeaderHost;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAllGamesHeaderPresenterFactory implements Factory<AllGamesHeaderHost> {

    private final HomeModule module;
    /**
     * Queried once per get(); this factory stores nothing it returns.
     */
    private final Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider;

    public ProvideAllGamesHeaderPresenterFactory(HomeModule module, Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider) {
        this.module = module;
        this.doubleGameListPresenterImplProvider = doubleGameListPresenterImplProvider;
    }

    @Override
    public AllGamesHeaderHost get() {
        // checkNotNull turns a null from the module into a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideAllGamesHeaderPresenter(doubleGameListPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<AllGamesHeaderHost> create(HomeModule module, Provider<DoubleGameListPresenterImpl> doubleGameListPresenterImplProvider) {
        return new ProvideAllGamesHeaderPresenterFactory(module, doubleGameListPresenterImplProvider);
    }

    /**
     * Proxies {@link HomeModule#provideAllGamesHeaderPresenter(DoubleGameListPresenterImpl)}.
     */
    public static AllGamesHeaderHost proxyProvideAllGamesHeaderPresenter(HomeModule instance, DoubleGameListPresenterImpl presenter) {
        // Unlike get(), this takes a ready instance and performs no null check.
        return instance.provideAllGamesHeaderPresenter(presenter);
    }
}
