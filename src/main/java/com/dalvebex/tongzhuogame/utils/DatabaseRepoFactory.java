/*
 * Dagger-style factory that produces UserDataManager instances wrapped around a BriteDatabase. get
 * resolves the provider on every call, so each call builds a new manager. create wraps a provider
 * in a factory, and newInstance builds a manager from a database already in hand.
 */
package com.dalvebex.tongzhuogame.utils;

import com.squareup.sqlbrite.BriteDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseRepoFactory implements Factory<UserDataManager> {
  private final Provider<BriteDatabase> databaseProvider;

  public DatabaseRepoFactory(Provider<BriteDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDataManager get() {
    return new UserDataManager(databaseProvider.get());
  }

  public static Factory<UserDataManager> create(Provider<BriteDatabase> databaseProvider) {
    return new DatabaseRepoFactory(databaseProvider);
  }

  /** Proxies {@link UserDataManager#UserDataManager(BriteDatabase)}. */
  public static UserDataManager newInstance(BriteDatabase database) {
    return new UserDataManager(database);
  }
}
