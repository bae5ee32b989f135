/*
 * Provides HomeFlagPresenter by taking a GameListPresenter2 from its provider and returning it
 * through HomeModule.provideHomeFeedPresenter, with a null check in between. The factory name
 * follows the module method name, while the bound type is HomeFlagPresenter.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.GameListPresenter2;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFlagPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeFeedPresenterFactory implements Factory<HomeFlagPresenter> {

    private final HomeModule module;
    /**
     * Consulted once per get() call.
     */
    private final Provider<GameListPresenter2> gameListPresenter2Provider;

    public ProvideHomeFeedPresenterFactory(HomeModule module, Provider<GameListPresenter2> gameListPresenter2Provider) {
        this.module = module;
        this.gameListPresenter2Provider = gameListPresenter2Provider;
    }

    @Override
    public HomeFlagPresenter get() {
        // A null result throws a NullPointerException with the message below instead of being
        // injected.
        return Preconditions.checkNotNull(
                module.provideHomeFeedPresenter(gameListPresenter2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeFlagPresenter> create(HomeModule module, Provider<GameListPresenter2> gameListPresenter2Provider) {
        return new ProvideHomeFeedPresenterFactory(module, gameListPresenter2Provider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeFeedPresenter(GameListPresenter2)}.
     */
    public static HomeFlagPresenter proxyProvideHomeFeedPresenter(HomeModule instance, GameListPresenter2 presenter) {
        // Runs the module method on a caller-supplied presenter, with no null check.
        return instance.provideHomeFeedPresenter(presenter);
    }
}
