/*
 * Supplies FriendshipApi instances by feeding the Retrofit from retrofitProvider into
 * UserInfoModule.provideFriendshipApi. Nothing is cached here: each get() fetches a Retrofit and
 * calls the module anew. The static create builds a new factory on every call, and the proxy calls
 * the module method directly.
 */
package com.dalvebex.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserInfoModule_ProvideFriendshipApiFactory implements Factory<FriendshipApi> {
  private final UserInfoModule module;
  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideFriendshipApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendshipApi get() {
    // A null from provideFriendshipApi becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFriendshipApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendshipApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideFriendshipApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link UserInfoModule#provideFriendshipApi(Retrofit)}. */
  public static FriendshipApi proxyProvideFriendshipApi(UserInfoModule instance, Retrofit retrofit) {
    // Returns the module's result unchecked, unlike get().
    return instance.provideFriendshipApi(retrofit);
  }
}
