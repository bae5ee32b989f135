/*
 * Adapts SplashModule.providePresenter into a Factory. It takes the implementation from its
 * provider, passes it through the module, and rejects a null result.
 */
package com.dalvebex.tongzhuogame.ui.splash.di;

import com.dalvebex.tongzhuogame.ui.splash.SplashPresenterImpl;
import com.dalvebex.tongzhuogame.ui.splash.mvp.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvidePresenterFactory implements Factory<SplashPresenter> {
    private final SplashModule module;
    private final Provider<SplashPresenterImpl> presenterProvider;

    public SplashModule_ProvidePresenterFactory(SplashModule module, Provider<SplashPresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public SplashPresenter get() {
        // Pulls from presenterProvider on each call; reuse comes only from the caching wrapper
        // around that provider.
        SplashPresenter result = module.providePresenter(presenterProvider.get());
        // A null from the module throws a NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashPresenter> create(SplashModule module, Provider<SplashPresenterImpl> presenterProvider) {    
      return new SplashModule_ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Calls the module directly with an existing impl, without the null check that get() applies.
     */
    public static SplashPresenter proxyProvidePresenter(SplashModule module, SplashPresenterImpl impl) {
      return module.providePresenter(impl);
    }
}
