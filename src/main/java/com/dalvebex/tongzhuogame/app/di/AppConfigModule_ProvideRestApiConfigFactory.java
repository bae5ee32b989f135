package com.dalvebex.tongzhuogame.app.di;

import com.dalvebex.common.config.RestApiConfig;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link AppConfigModule#provideRestApiConfig()}.
 */
public final class AppConfigModule_ProvideRestApiConfigFactory implements Factory<RestApiConfig> {
    private final AppConfigModule module;

    public AppConfigModule_ProvideRestApiConfigFactory(AppConfigModule module) {
        this.module = module;
    }

    @Override
    public RestApiConfig get() {
        return Preconditions.checkNotNull(
                module.provideRestApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RestApiConfig> create(AppConfigModule module) {
        return new AppConfigModule_ProvideRestApiConfigFactory(module);
    }

    /** Proxies {@link AppConfigModule#provideRestApiConfig()}. */
    public static RestApiConfig proxyProvideRestApiConfig(AppConfigModule instance) {
        return instance.provideRestApiConfig();
    }
}
