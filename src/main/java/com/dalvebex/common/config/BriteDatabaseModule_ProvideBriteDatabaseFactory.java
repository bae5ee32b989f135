/*
 * Supplies the BriteDatabase binding by reading a SqlBriteConfig from its provider and passing it
 * to ModelBaseModule.provideBriteDatabase. Nothing is cached here, so each get call reads the
 * config again and calls the module method again.
 */
package com.dalvebex.common.config;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BriteDatabaseModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final ModelBaseModule module;

  private final Provider<SqlBriteConfig> sqlBriteConfigProvider;

  public BriteDatabaseModule_ProvideBriteDatabaseFactory(ModelBaseModule module, Provider<SqlBriteConfig> sqlBriteConfigProvider) {
    this.module = module;
    this.sqlBriteConfigProvider = sqlBriteConfigProvider;
  }

  @Override
  public BriteDatabase get() {
    // A null result from the module method fails at this point with a NullPointerException
    // carrying the fixed message, so callers of get never receive null.
    return Preconditions.checkNotNull(
        module.provideBriteDatabase(sqlBriteConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps its two arguments in a new factory and does no other work.
   */
  public static Factory<BriteDatabase> create(ModelBaseModule module, Provider<SqlBriteConfig> sqlBriteConfigProvider) {
    return new BriteDatabaseModule_ProvideBriteDatabaseFactory(module, sqlBriteConfigProvider);
  }

  /** Proxies {@link ModelBaseModule#provideBriteDatabase(SqlBriteConfig)}. */
  public static BriteDatabase proxyProvideBriteDatabase(ModelBaseModule instance, SqlBriteConfig sqlBriteConfig) {
    return instance.provideBriteDatabase(sqlBriteConfig);
  }
}
