/*
 * get() draws a ui.home.HomeBannerPresenter from its provider, passes it to
 * HomeModule.provideHomeBannerPresenter, and returns the result after a null check. The short name
 * HomeBannerPresenter here means the imported ui.home class, so every use of the views type is
 * written out in full.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory exposing HomeBannerPresenter as the views.HomeBannerPresenter interface.
 */
public final class ProvideHomeBannerPresenterFactory implements Factory<com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter> {

    private final HomeModule module;
    /**
     * Yields the concrete ui.home banner presenter, written in full even though the import already
     * covers it.
     */
    private final Provider<com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter> homeBannerPresenterProvider;

    public ProvideHomeBannerPresenterFactory(HomeModule module, Provider<com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter> homeBannerPresenterProvider) {
        this.module = module;
        this.homeBannerPresenterProvider = homeBannerPresenterProvider;
    }

    @Override
    public com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter get() {
        // If the module returns null, the check throws a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideHomeBannerPresenter(homeBannerPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter> create(HomeModule module, Provider<com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter> homeBannerPresenterProvider) {
        return new ProvideHomeBannerPresenterFactory(module, homeBannerPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideHomeBannerPresenter(com.dalvebex.tongzhuogame.ui.home.HomeBannerPresenter)}.
     */
    public static com.dalvebex.tongzhuogame.ui.home.views.HomeBannerPresenter proxyProvideHomeBannerPresenter(HomeModule instance, HomeBannerPresenter presenter) {
        // The parameter's short type name is the imported ui.home class, and the result is the
        // views interface.
        return instance.provideHomeBannerPresenter(presenter);
    }
}
