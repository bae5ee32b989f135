/*
 * Dagger factory that builds FollowRepo from six providers. get() asks every provider for a value
 * on each call and constructs a new FollowRepo each time, so whether dependencies are shared
 * depends on how those providers are scoped. create() wraps the providers in a factory, while
 * newFollowRepo() builds an instance directly from given objects.
 */
package com.dalvebex.model.user_info;

import com.dalvebex.model.vip.VipApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowRepo_Factory implements Factory<FollowRepo> {
  private final Provider<FollowApi> followApiProvider;

  private final Provider<FollowingDbAccessor> followingDbAccessorProvider;

  private final Provider<UserDbAccessor> userDbAccessorProvider;

  private final Provider<UserExtraDbAccessor> userExtraDbAccessorProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipApi> vipApiProvider;

  /**
   * Providers are only stored here; none is invoked until get() runs.
   */
  public FollowRepo_Factory(
      Provider<FollowApi> followApiProvider,
      Provider<FollowingDbAccessor> followingDbAccessorProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipApi> vipApiProvider) {
    this.followApiProvider = followApiProvider;
    this.followingDbAccessorProvider = followingDbAccessorProvider;
    this.userDbAccessorProvider = userDbAccessorProvider;
    this.userExtraDbAccessorProvider = userExtraDbAccessorProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipApiProvider = vipApiProvider;
  }

  @Override
  public FollowRepo get() {
    return new FollowRepo(
        followApiProvider.get(),
        followingDbAccessorProvider.get(),
        userDbAccessorProvider.get(),
        userExtraDbAccessorProvider.get(),
        userRepoProvider.get(),
        vipApiProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning the factory behind the Factory interface.
   */
  public static Factory<FollowRepo> create(
      Provider<FollowApi> followApiProvider,
      Provider<FollowingDbAccessor> followingDbAccessorProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<UserExtraDbAccessor> userExtraDbAccessorProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipApi> vipApiProvider) {
    return new FollowRepo_Factory(
        followApiProvider,
        followingDbAccessorProvider,
        userDbAccessorProvider,
        userExtraDbAccessorProvider,
        userRepoProvider,
        vipApiProvider);
  }

  /**
   * The first four parameters are typed Object and cast back, so an argument of the wrong type
   * fails with ClassCastException when called, not at compile time.
   */
  public static FollowRepo newFollowRepo(Object followApi, Object followingDbAccessor,
      Object userDbAccessor, Object userExtraDbAccessor, UserRepo userRepo, VipApi vipApi) {
    return new FollowRepo((FollowApi) followApi, (FollowingDbAccessor) followingDbAccessor,
        (UserDbAccessor) userDbAccessor, (UserExtraDbAccessor) userExtraDbAccessor, userRepo,
        vipApi);
  }
}
