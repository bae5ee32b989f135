package com.dalvebex.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import n.e.a.w.c_2;

/**
 * Dagger factory that asks the module for a formatter each time get() is called.
 */
public final class ModelConfigModule_ProvideDateTimeFormatterFactory
        implements Factory<c_2> {
    private final ModelConfigModule module;

    public ModelConfigModule_ProvideDateTimeFormatterFactory(ModelConfigModule module) {
        this.module = module;
    }

    @Override
    public c_2 get() {
        // Throws NullPointerException with this message if the module returns null, because the
        // provider method is not marked Nullable.
        return Preconditions.checkNotNull(
                module.provideDateTimeFormatter(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<c_2> create(ModelConfigModule module) {
        return new ModelConfigModule_ProvideDateTimeFormatterFactory(module);
    }

    /** Proxies {@link ModelConfigModule#provideDateTimeFormatter()}. */
    public static c_2 proxyProvideDateTimeFormatter(ModelConfigModule instance) {
        return instance.provideDateTimeFormatter();
    }
}
