/*
 * Supplies SelfInfoApi instances by handing the Retrofit from retrofitProvider to
 * UserInfoModule.provideSelfInfoApi. The factory stores only those two references and calls the
 * module once per get(). The static proxy offers the same call for a Retrofit the caller already
 * has.
 */
package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoModule_ProvideSelfInfoApiFactory implements Factory<SelfInfoApi> {
  private final UserInfoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideSelfInfoApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelfInfoApi get() {
    // A null from the module is rejected here with NullPointerException and this message.
    return Preconditions.checkNotNull(
        module.provideSelfInfoApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelfInfoApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideSelfInfoApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserInfoModule#provideSelfInfoApi(Retrofit)}. */
  public static SelfInfoApi proxyProvideSelfInfoApi(UserInfoModule instance, Retrofit retrofit) {
    // Returns the module's result as is, without the check get() makes.
    return instance.provideSelfInfoApi(retrofit);
  }
}
