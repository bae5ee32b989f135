/*
 * Lets Dagger obtain an AllGamesFooterHost. get() pulls a SoloGameListPresenterImpl from its
 * provider, passes it through HomeModule.provideAllGamesFooterPresenter and rejects a null result.
 * The provider is asked again on every get(), so any reuse of one instance depends on how that
 * provider is built.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesFooterHost;
import com.dalvebex.tongzhuogame.ui.all_games.SoloGameListPresenterImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAllGamesFooterPresenterFactory implements Factory<AllGamesFooterHost> {

    private final HomeModule module;
    private final Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider;

    public ProvideAllGamesFooterPresenterFactory(HomeModule module, Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider) {
        this.module = module;
        this.soloGameListPresenterImplProvider = soloGameListPresenterImplProvider;
    }

    @Override
    public AllGamesFooterHost get() {
        // A null from the module method becomes a NullPointerException carrying the message below
        // instead of reaching the injection site. Because the module returns its argument, this
        // happens only when the provider itself yields null.
        return Preconditions.checkNotNull(
                module.provideAllGamesFooterPresenter(soloGameListPresenterImplProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * A static route to the same object as the constructor, typed as the Factory interface.
     */
    public static Factory<AllGamesFooterHost> create(HomeModule module, Provider<SoloGameListPresenterImpl> soloGameListPresenterImplProvider) {
        return new ProvideAllGamesFooterPresenterFactory(module, soloGameListPresenterImplProvider);
    }

    /**
     * Proxies {@link HomeModule#provideAllGamesFooterPresenter(SoloGameListPresenterImpl)}.
     */
    public static AllGamesFooterHost proxyProvideAllGamesFooterPresenter(HomeModule instance, SoloGameListPresenterImpl presenter) {
        return instance.provideAllGamesFooterPresenter(presenter);
    }
}
