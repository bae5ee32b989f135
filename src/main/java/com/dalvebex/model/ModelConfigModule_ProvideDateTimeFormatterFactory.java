/*
 * Dagger factory that gets a DateTimeFormatter by calling the module's provideDateTimeFormatter.
 * get() fails with NullPointerException if the module returns null.
 */
package com.dalvebex.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.format.DateTimeFormatter;

public final class ModelConfigModule_ProvideDateTimeFormatterFactory
        implements Factory<DateTimeFormatter> {
    private final ModelConfigModule module;

    public ModelConfigModule_ProvideDateTimeFormatterFactory(ModelConfigModule module) {
        this.module = module;
    }

    @Override
    public DateTimeFormatter get() {
        // The factory keeps no instance, so each get() calls the module again and receives
        // whatever DateTimeFormatHolder returns at that moment.
        return Preconditions.checkNotNull(
                module.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DateTimeFormatter> create(ModelConfigModule module) {
        return new ModelConfigModule_ProvideDateTimeFormatterFactory(module);
    }

    /** Proxies {@link ModelConfigModule#provideDateTimeFormatter()}. */
    public static DateTimeFormatter proxyProvideDateTimeFormatter(ModelConfigModule instance) {
        // Unlike get(), this path applies no null check.
        return instance.provideDateTimeFormatter();
    }
}
