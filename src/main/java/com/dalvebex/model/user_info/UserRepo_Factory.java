package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new UserRepo on each get().
 */
public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<UserInfoApi> userInfoApiProvider;
  private final Provider<UserDbAccessor> userDbAccessorProvider;
  private final Provider<SelfApi> selfApiProvider;
  private final Provider<FriendDbAccessor> friendDbAccessorProvider;
  private final Provider<UserExtraDbAccessor> userExtraDbAccessorProvider;

  public UserRepo_Factory(
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<SelfApi> selfApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider) {
    this.userInfoApiProvider = userInfoApiProvider;
    this.userDbAccessorProvider = userDbAccessorProvider;
    this.selfApiProvider = selfApiProvider;
    this.friendDbAccessorProvider = friendDbAccessorProvider;
    this.userExtraDbAccessorProvider = userExtraDbAccessorProvider;
  }

  @Override
  public UserRepo get() {
    return new UserRepo(userInfoApiProvider.get(), userDbAccessorProvider.get(), selfApiProvider.get(), friendDbAccessorProvider.get(), userExtraDbAccessorProvider.get());
  }

  public static Factory<UserRepo> create(
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<SelfApi> selfApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider) {
    return new UserRepo_Factory(userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider, userExtraDbAccessorProvider);
  }

  public static UserRepo newUserRepo(UserInfoApi userInfoApi, UserDbAccessor userDbAccessor, SelfApi selfApi, FriendDbAccessor friendDbAccessor, UserExtraDbAccessor userExtraDbAccessor) {
    return new UserRepo(userInfoApi, userDbAccessor, selfApi, friendDbAccessor, userExtraDbAccessor);
  }
}
