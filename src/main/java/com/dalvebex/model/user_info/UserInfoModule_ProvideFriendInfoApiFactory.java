/*
 * Supplies FriendInfoApi instances by handing a Retrofit from retrofitProvider to
 * UserInfoModule.provideFriendInfoApi. The factory holds only the module and the provider, so
 * every get() builds its result through a fresh module call. Callers that already hold a Retrofit
 * can use the static proxy instead.
 */
package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoModule_ProvideFriendInfoApiFactory implements Factory<FriendInfoApi> {
  private final UserInfoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideFriendInfoApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendInfoApi get() {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than returning it.
    return Preconditions.checkNotNull(
        module.provideFriendInfoApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendInfoApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideFriendInfoApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserInfoModule#provideFriendInfoApi(Retrofit)}. */
  public static FriendInfoApi proxyProvideFriendInfoApi(UserInfoModule instance, Retrofit retrofit) {
    // Skips the null check that get() applies.
    return instance.provideFriendInfoApi(retrofit);
  }
}
