/*
 * Supplies UserInfoApi instances by passing the Retrofit from retrofitProvider to
 * UserInfoModule.provideUserInfoApi. Each get() fetches a Retrofit and calls the module again,
 * keeping no result between calls. The static proxy calls the module method directly.
 */
package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoModule_ProvideUserInfoApiFactory implements Factory<UserInfoApi> {
  private final UserInfoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideUserInfoApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoApi get() {
    // If provideUserInfoApi returns null, this throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserInfoApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInfoApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideUserInfoApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserInfoModule#provideUserInfoApi(Retrofit)}. */
  public static UserInfoApi proxyProvideUserInfoApi(UserInfoModule instance, Retrofit retrofit) {
    // No null check here, unlike get().
    return instance.provideUserInfoApi(retrofit);
  }
}
