package com.dalvebex.tongzhuogame.app.di;

import com.dalvebex.common.config.GsonConfig;
import org.threeten.bp.format.DateTimeFormatter;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link AppModelConfigModule#provideGsonConfig(DateTimeFormatter)}.
 */
public final class AppModelConfigModule_ProvideGsonConfigFactory implements Factory<GsonConfig> {
    private final AppModelConfigModule module;

    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

    public AppModelConfigModule_ProvideGsonConfigFactory(AppModelConfigModule module, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        this.module = module;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    }

    @Override
    public GsonConfig get() {
        return Preconditions.checkNotNull(
                module.provideGsonConfig(dateTimeFormatterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GsonConfig> create(AppModelConfigModule module, Provider<DateTimeFormatter> dateTimeFormatterProvider) {
        return new AppModelConfigModule_ProvideGsonConfigFactory(module, dateTimeFormatterProvider);
    }

    /** Proxies {@link AppModelConfigModule#provideGsonConfig(DateTimeFormatter)}. */
    public static GsonConfig proxyProvideGsonConfig(AppModelConfigModule instance, DateTimeFormatter dateTimeFormatter) {
        return instance.provideGsonConfig(dateTimeFormatter);
    }
}
