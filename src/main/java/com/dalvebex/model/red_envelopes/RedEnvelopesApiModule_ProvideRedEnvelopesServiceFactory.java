/*
 * Lets Dagger obtain the red-envelope API. On each get call it fetches the current Retrofit from
 * its provider, asks the module to build the service, and rejects a null result.
 */
package com.dalvebex.model.red_envelopes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory implements Factory<RedEnvelopesApi> {
  private final RedEnvelopesApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory(
      RedEnvelopesApiModule module, Provider<Retrofit> retrofitProvider) {  
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RedEnvelopesApi get() {  
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideRedEnvelopesService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RedEnvelopesApi> create(
      RedEnvelopesApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new RedEnvelopesApiModule_ProvideRedEnvelopesServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link RedEnvelopesApiModule#provideRedEnvelopesService(Retrofit)}. */
  public static RedEnvelopesApi proxyProvideRedEnvelopesService(
      RedEnvelopesApiModule instance, Retrofit retrofit) {
    // Unlike get, this applies no null check to the module's result.
    return instance.provideRedEnvelopesService(retrofit);
  }
}
