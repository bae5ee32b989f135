/*
 * Dagger factory that constructs a new FriendDbAccessor from the database provider each time get()
 * is called; newFriendDbAccessor() builds one from a given database.
 */
package com.dalvebex.model.user_info;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendDbAccessor_Factory implements Factory<FriendDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public FriendDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public FriendDbAccessor get() {
    return new FriendDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<FriendDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {
    return new FriendDbAccessor_Factory(briteDatabaseProvider);
  }

  public static FriendDbAccessor newFriendDbAccessor(BriteDatabase briteDatabase) {
    return new FriendDbAccessor(briteDatabase);
  }
}
