/*
 * A Dagger factory that yields PrivilegeApi by fetching a Retrofit from its provider on every
 * get() and passing it to the module. Since the provides method is not nullable, a null result
 * fails with a NullPointerException carrying the message shown. The static proxy invokes the
 * module method directly, without the provider or the null check.
 */
package com.dalvebex.model.privilege;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PrivilegeApiModule_ProvidePrivilegeApiFactory implements Factory<PrivilegeApi> {
  private final PrivilegeApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PrivilegeApiModule_ProvidePrivilegeApiFactory(
      PrivilegeApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PrivilegeApi get() {
    return Preconditions.checkNotNull(
        module.providePrivilegeApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PrivilegeApi> create(
      PrivilegeApiModule module, Provider<Retrofit> retrofitProvider) {
    return new PrivilegeApiModule_ProvidePrivilegeApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link PrivilegeApiModule#providePrivilegeApi(Retrofit)}. */
  public static PrivilegeApi proxyProvidePrivilegeApi(
      PrivilegeApiModule instance, Retrofit retrofit) {
    return instance.providePrivilegeApi(retrofit);
  }
}
