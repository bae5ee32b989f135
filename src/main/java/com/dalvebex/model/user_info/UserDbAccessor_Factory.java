package com.dalvebex.model.user_info;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new UserDbAccessor on each get().
 */
public final class UserDbAccessor_Factory implements Factory<UserDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;
  private final Provider<FriendDbAccessor> friendDbAccessorProvider;
  private final Provider<UserExtraDbAccessor> userExtraDbAccessorProvider;
  private final Provider<Gson> gsonProvider;

  public UserDbAccessor_Factory(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider,
      Provider<Gson> gsonProvider) {
    this.briteDatabaseProvider = briteDatabaseProvider;
    this.friendDbAccessorProvider = friendDbAccessorProvider;
    this.userExtraDbAccessorProvider = userExtraDbAccessorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserDbAccessor get() {
    return new UserDbAccessor(briteDatabaseProvider.get(), friendDbAccessorProvider.get(), userExtraDbAccessorProvider.get(), gsonProvider.get());
  }

  public static Factory<UserDbAccessor> create(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider,
      Provider<Gson> gsonProvider) {
    return new UserDbAccessor_Factory(briteDatabaseProvider, friendDbAccessorProvider, userExtraDbAccessorProvider, gsonProvider);
  }

  public static UserDbAccessor newUserDbAccessor(BriteDatabase briteDatabase, FriendDbAccessor friendDbAccessor, UserExtraDbAccessor userExtraDbAccessor, Gson gson) {
    return new UserDbAccessor(briteDatabase, friendDbAccessor, userExtraDbAccessor, gson);
  }
}
