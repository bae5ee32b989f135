/*
 * Dagger factory that supplies InviteApi. Each call to get asks the module again, passing a
 * Retrofit taken from the provider.
 */
package com.dalvebex.model.invite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InviteApiModule_ProvideInviteApiFactory implements Factory<InviteApi> {
  private final InviteApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public InviteApiModule_ProvideInviteApiFactory(
      InviteApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InviteApi get() {
    // A null from provideInviteApi becomes a NullPointerException with this message, so it never
    // reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideInviteApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InviteApi> create(
      InviteApiModule module, Provider<Retrofit> retrofitProvider) {
    return new InviteApiModule_ProvideInviteApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link InviteApiModule#provideInviteApi(Retrofit)}. */
  public static InviteApi proxyProvideInviteApi(InviteApiModule instance, Retrofit retrofit) {
    // Unlike get, this path skips the null check and takes the Retrofit directly.
    return instance.provideInviteApi(retrofit);
  }
}
