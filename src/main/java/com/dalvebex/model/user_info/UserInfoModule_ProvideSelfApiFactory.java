/*
 * Supplies SelfApi instances by passing a Retrofit from retrofitProvider to
 * UserInfoModule.provideSelfApi. Every get() repeats both steps, so any sharing of the SelfApi
 * depends on the module and provider, not on this class.
 */
package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoModule_ProvideSelfApiFactory implements Factory<SelfApi> {
  private final UserInfoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideSelfApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelfApi get() {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.provideSelfApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelfApi> create(UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideSelfApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserInfoModule#provideSelfApi(Retrofit)}. */
  public static SelfApi proxyProvideSelfApi(UserInfoModule instance, Retrofit retrofit) {
    // Calls the module directly; no null check is applied here.
    return instance.provideSelfApi(retrofit);
  }
}
