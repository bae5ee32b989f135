/*
 * Supplies FollowApi instances by passing the Retrofit taken from retrofitProvider to
 * UserInfoModule.provideFollowingApi. Each get() asks the provider again and calls the module
 * again, so this factory keeps no instance of its own. The static proxy reaches the same module
 * method without the provider.
 */
package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoModule_ProvideFollowingApiFactory implements Factory<FollowApi> {
  private final UserInfoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideFollowingApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FollowApi get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // handed to callers.
    return Preconditions.checkNotNull(
        module.provideFollowingApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideFollowingApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserInfoModule#provideFollowingApi(Retrofit)}. */
  public static FollowApi proxyProvideFollowingApi(UserInfoModule instance, Retrofit retrofit) {
    // Unlike get(), this returns whatever the module returns, with no null check.
    return instance.provideFollowingApi(retrofit);
  }
}
