/*
 * Resolves AllGamesPresenter by fetching an AllGamesModule from the held provider and returning it
 * through HomeModule.provideAllGamesPresenter, so the object handed out is that very
 * AllGamesModule instance. get() does no caching of its own.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule;
import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAllGamesPresenterFactory implements Factory<AllGamesPresenter> {

    private final HomeModule module;
    /**
     * Asked for a fresh value each time get() runs.
     */
    private final Provider<AllGamesModule> allGamesModuleProvider;

    public ProvideAllGamesPresenterFactory(HomeModule module, Provider<AllGamesModule> allGamesModuleProvider) {
        this.module = module;
        this.allGamesModuleProvider = allGamesModuleProvider;
    }

    @Override
    public AllGamesPresenter get() {
        // Fails fast with a NullPointerException if the module method returns null.
        return Preconditions.checkNotNull(
                module.provideAllGamesPresenter(allGamesModuleProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllGamesPresenter> create(HomeModule module, Provider<AllGamesModule> allGamesModuleProvider) {
        return new ProvideAllGamesPresenterFactory(module, allGamesModuleProvider);
    }

    /**
     * Proxies {@link HomeModule#provideAllGamesPresenter(AllGamesModule)}.
     */
    public static AllGamesPresenter proxyProvideAllGamesPresenter(HomeModule instance,
                                                                                   AllGamesModule allGamesModule) {
        // Calls the module directly with a caller-supplied AllGamesModule, with no provider lookup
        // and no null check.
        return instance.provideAllGamesPresenter(allGamesModule);
    }
}
