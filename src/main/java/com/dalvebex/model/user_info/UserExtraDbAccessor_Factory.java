package com.dalvebex.model.user_info;

import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new UserExtraDbAccessor on each get().
 */
public final class UserExtraDbAccessor_Factory implements Factory<UserExtraDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public UserExtraDbAccessor_Factory(
      Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public UserExtraDbAccessor get() {
    return new UserExtraDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<UserExtraDbAccessor> create(
      Provider<BriteDatabase> briteDatabaseProvider) {
    return new UserExtraDbAccessor_Factory(briteDatabaseProvider);
  }

  public static UserExtraDbAccessor newUserExtraDbAccessor(BriteDatabase briteDatabase) {
    return new UserExtraDbAccessor(briteDatabase);
  }
}
