/*
 * Dagger factory that builds a new FollowingDbAccessor from the database provider on each get();
 * newFollowingDbAccessor() builds one directly from a given database without a provider.
 */
package com.dalvebex.model.user_info;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingDbAccessor_Factory implements Factory<FollowingDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public FollowingDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public FollowingDbAccessor get() {
    return new FollowingDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<FollowingDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {
    return new FollowingDbAccessor_Factory(briteDatabaseProvider);
  }

  public static FollowingDbAccessor newFollowingDbAccessor(BriteDatabase briteDatabase) {
    return new FollowingDbAccessor(briteDatabase);
  }
}
