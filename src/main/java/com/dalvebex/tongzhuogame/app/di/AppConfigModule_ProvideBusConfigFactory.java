package com.dalvebex.tongzhuogame.app.di;

import com.dalvebex.common.config.BusConfig;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for {@link AppConfigModule#provideBusConfig()}.
 */
public final class AppConfigModule_ProvideBusConfigFactory implements Factory<BusConfig> {
    private final AppConfigModule module;

    public AppConfigModule_ProvideBusConfigFactory(AppConfigModule module) {
        this.module = module;
    }

    @Override
    public BusConfig get() {
        return Preconditions.checkNotNull(
                module.provideBusConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BusConfig> create(AppConfigModule module) {
        return new AppConfigModule_ProvideBusConfigFactory(module);
    }

    /** Proxies {@link AppConfigModule#provideBusConfig()}. */
    public static BusConfig proxyProvideBusConfig(AppConfigModule instance) {
        return instance.provideBusConfig();
    }
}
