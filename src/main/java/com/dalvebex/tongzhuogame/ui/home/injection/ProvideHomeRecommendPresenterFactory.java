/*
 * Supplies HomeFightPresenter. get() pulls a HomeGamePresenter2 from its provider, passes it to
 * HomeModule.provideHomeRecommendPresenter, and returns the same object once it is known not to be
 * null. Nothing is cached, so each get() reflects whatever the provider returns at that moment.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.HomeGamePresenter2;
import com.dalvebex.tongzhuogame.ui.home.views.HomeFightPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHomeRecommendPresenterFactory implements Factory<HomeFightPresenter> {

    private final HomeModule module;
    /**
     * The source of the HomeGamePresenter2, asked once per get().
     */
    private final Provider<HomeGamePresenter2> homeGamePresenter2Provider;

    public ProvideHomeRecommendPresenterFactory(HomeModule module, Provider<HomeGamePresenter2> homeGamePresenter2Provider) {
        this.module = module;
        this.homeGamePresenter2Provider = homeGamePresenter2Provider;
    }

    @Override
    public HomeFightPresenter get() {
        // A null result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideHomeRecommendPresenter(homeGamePresenter2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeFightPresenter> create(HomeModule module, Provider<HomeGamePresenter2> homeGamePresenter2Provider) {
        return new ProvideHomeRecommendPresenterFactory(module, homeGamePresenter2Provider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeRecommendPresenter(HomeGamePresenter2)}.
     */
    public static HomeFightPresenter proxyProvideHomeRecommendPresenter(HomeModule instance, HomeGamePresenter2 presenter) {
        // Calls the module on a caller-supplied presenter, skipping the provider and the null
        // check.
        return instance.provideHomeRecommendPresenter(presenter);
    }
}
