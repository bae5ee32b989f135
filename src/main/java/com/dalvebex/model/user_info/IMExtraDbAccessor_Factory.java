package com.dalvebex.model.user_info;

import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new IMExtraDbAccessor on each get().
 */
public final class IMExtraDbAccessor_Factory implements Factory<IMExtraDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public IMExtraDbAccessor_Factory(
      Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public IMExtraDbAccessor get() {
    return new IMExtraDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<IMExtraDbAccessor> create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new IMExtraDbAccessor_Factory(briteDatabaseProvider);
  }

  public static IMExtraDbAccessor newIMExtraDbAccessor(BriteDatabase briteDatabase) {
    return new IMExtraDbAccessor(briteDatabase);
  }
}
