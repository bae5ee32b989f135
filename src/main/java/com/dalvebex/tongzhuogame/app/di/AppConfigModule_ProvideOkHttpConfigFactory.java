package com.dalvebex.tongzhuogame.app.di;

import android.content.Context;
import com.dalvebex.common.config.OkHttpConfig;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link AppConfigModule#provideOkHttpConfig(Context)}.
 */
public final class AppConfigModule_ProvideOkHttpConfigFactory implements Factory<OkHttpConfig> {
    private final AppConfigModule module;

    private final Provider<Context> contextProvider;

    public AppConfigModule_ProvideOkHttpConfigFactory(AppConfigModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public OkHttpConfig get() {
        return Preconditions.checkNotNull(
                module.provideOkHttpConfig(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpConfig> create(AppConfigModule module, Provider<Context> contextProvider) {
        return new AppConfigModule_ProvideOkHttpConfigFactory(module, contextProvider);
    }

    /** Proxies {@link AppConfigModule#provideOkHttpConfig(Context)}. */
    public static OkHttpConfig proxyProvideOkHttpConfig(AppConfigModule instance, Context context) {
        return instance.provideOkHttpConfig(context);
    }
}
