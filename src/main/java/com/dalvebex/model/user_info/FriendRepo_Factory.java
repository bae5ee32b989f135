package com.dalvebex.model.user_info;

import com.dalvebex.model.vip.VipApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new FriendRepo on each get().
 */
public final class FriendRepo_Factory implements Factory<FriendRepo> {
  private final Provider<FriendInfoApi> friendInfoApiProvider;
  private final Provider<FriendDbAccessor> friendDbAccessorProvider;
  private final Provider<UserDbAccessor> userDbAccessorProvider;
  private final Provider<UserExtraDbAccessor> userExtraDbAccessorProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<VipApi> vipApiProvider;

  public FriendRepo_Factory(
      Provider<FriendInfoApi> friendInfoApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipApi> vipApiProvider) {
    this.friendInfoApiProvider = friendInfoApiProvider;
    this.friendDbAccessorProvider = friendDbAccessorProvider;
    this.userDbAccessorProvider = userDbAccessorProvider;
    this.userExtraDbAccessorProvider = userExtraDbAccessorProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public FriendRepo get() {
    return new FriendRepo(friendInfoApiProvider.get(), friendDbAccessorProvider.get(), userDbAccessorProvider.get(), userExtraDbAccessorProvider.get(), userRepoProvider.get(), vipApiProvider.get());
  }

  public static Factory<FriendRepo> create(
      Provider<FriendInfoApi> friendInfoApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipApi> vipApiProvider) {
    return new FriendRepo_Factory(friendInfoApiProvider, friendDbAccessorProvider, userDbAccessorProvider, userExtraDbAccessorProvider, userRepoProvider, vipApiProvider);
  }

  public static FriendRepo newFriendRepo(FriendInfoApi friendInfoApi, FriendDbAccessor friendDbAccessor, UserDbAccessor userDbAccessor, UserExtraDbAccessor userExtraDbAccessor, UserRepo userRepo, VipApi vipApi) {
    return new FriendRepo(friendInfoApi, friendDbAccessor, userDbAccessor, userExtraDbAccessor, userRepo, vipApi);
  }
}
