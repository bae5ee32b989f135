package com.dalvebex.tongzhuogame.app.di;

import android.database.sqlite.SQLiteOpenHelper;
import com.dalvebex.common.config.SqlBriteConfig;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for {@link AppConfigModule#provideSqlBriteConfig(SQLiteOpenHelper)}.
 */
public final class AppConfigModule_ProvideSqlBriteConfigFactory implements Factory<SqlBriteConfig> {
    private final AppConfigModule module;

    private final Provider<SQLiteOpenHelper> helperProvider;

    public AppConfigModule_ProvideSqlBriteConfigFactory(AppConfigModule module, Provider<SQLiteOpenHelper> helperProvider) {
        this.module = module;
        this.helperProvider = helperProvider;
    }

    @Override
    public SqlBriteConfig get() {
        return Preconditions.checkNotNull(
                module.provideSqlBriteConfig(helperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SqlBriteConfig> create(AppConfigModule module, Provider<SQLiteOpenHelper> helperProvider) {
        return new AppConfigModule_ProvideSqlBriteConfigFactory(module, helperProvider);
    }

    /** Proxies {@link AppConfigModule#provideSqlBriteConfig(SQLiteOpenHelper)}. */
    public static SqlBriteConfig proxyProvideSqlBriteConfig(AppConfigModule instance, SQLiteOpenHelper helper) {
        return instance.provideSqlBriteConfig(helper);
    }
}
