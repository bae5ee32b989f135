/*
 * A Dagger Factory for the AllGamesPresenter binding. get takes an instance of the ui.all_games
 * AllGamesModule class from its provider and passes it through provideAllGamesView of this
 * package's AllGamesModule. The factory caches nothing, so each get calls the provider again.
 */
package com.dalvebex.tongzhuogame.ui.all_games.x0;

import com.dalvebex.tongzhuogame.ui.all_games.contract.AllGamesPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GameRoomPresenterFactory implements Factory<AllGamesPresenter> {
    private final AllGamesModule module;

    /**
     * Supplies the ui.all_games AllGamesModule class, which is not the module type held in the
     * module field.
     */
    private final Provider<com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule> allGamesModuleProvider;

    public GameRoomPresenterFactory(AllGamesModule module,
                                    Provider<com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule> allGamesModuleProvider) {
        this.module = module;
        this.allGamesModuleProvider = allGamesModuleProvider;
    }

    @Override
    public AllGamesPresenter get() {
        // A null result throws NullPointerException with this message, so null never reaches an
        // injection site.
        return Preconditions.checkNotNull(
                module.provideAllGamesView(allGamesModuleProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AllGamesPresenter> create(AllGamesModule module,
                                                    Provider<com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule> allGamesModuleProvider) {
        return new GameRoomPresenterFactory(module, allGamesModuleProvider);
    }

    /**
     * Proxies {@link AllGamesModule#provideAllGamesView(com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule)}
     */
    public static AllGamesPresenter proxyProvideAllGamesView(AllGamesModule instance,
                                                             com.dalvebex.tongzhuogame.ui.all_games.AllGamesModule arg0) {
        // Calls the module method directly, with no provider and no null check.
        return instance.provideAllGamesView(arg0);
    }
}
