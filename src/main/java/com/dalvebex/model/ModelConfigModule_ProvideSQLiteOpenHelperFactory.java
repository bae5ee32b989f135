/*
 * Dagger factory that turns a DbOpenHelper provider into the SQLiteOpenHelper binding. get() pulls
 * a helper from the provider, passes it through the module's provideSQLiteOpenHelper and rejects a
 * null result with NullPointerException.
 */
package com.dalvebex.model;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelConfigModule_ProvideSQLiteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
    private final ModelConfigModule module;

    private final Provider<DbOpenHelper> dbOpenHelperProvider;

    public ModelConfigModule_ProvideSQLiteOpenHelperFactory(ModelConfigModule module, Provider<DbOpenHelper> dbOpenHelperProvider) {
        this.module = module;
        this.dbOpenHelperProvider = dbOpenHelperProvider;
    }

    @Override
    public SQLiteOpenHelper get() {
        // Each get() asks dbOpenHelperProvider again, so whether callers share one helper depends
        // on the provider passed to the constructor.
        return Preconditions.checkNotNull(
                module.provideSQLiteOpenHelper(dbOpenHelperProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SQLiteOpenHelper> create(ModelConfigModule module, Provider<DbOpenHelper> dbOpenHelperProvider) {
        return new ModelConfigModule_ProvideSQLiteOpenHelperFactory(module, dbOpenHelperProvider);
    }

    /** Proxies {@link ModelConfigModule#provideSQLiteOpenHelper(com.dalvebex.model.DbOpenHelper)}. */
    public static SQLiteOpenHelper proxyProvideSQLiteOpenHelper(ModelConfigModule instance, Object dbOpenHelper) {
        // The helper arrives as Object and is cast, so anything other than a DbOpenHelper fails
        // with ClassCastException.
        return instance.provideSQLiteOpenHelper((DbOpenHelper) dbOpenHelper);
    }
}
