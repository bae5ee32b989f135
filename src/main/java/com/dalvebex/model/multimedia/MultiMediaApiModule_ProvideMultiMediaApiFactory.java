/*
 * A Dagger factory that produces MultiMediaApi by taking a Retrofit from its provider on each
 * get() and passing it to the module's provides method. Because that method is not marked
 * nullable, get() turns a null result into a NullPointerException with the message shown. The
 * static proxy calls the module method directly and skips both the provider and the null check.
 */
package com.dalvebex.model.multimedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MultiMediaApiModule_ProvideMultiMediaApiFactory implements Factory<MultiMediaApi> {
  private final MultiMediaApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MultiMediaApiModule_ProvideMultiMediaApiFactory(
      MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MultiMediaApi get() {
    return Preconditions.checkNotNull(
        module.provideMultiMediaApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiMediaApi> create(
      MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {
    return new MultiMediaApiModule_ProvideMultiMediaApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MultiMediaApiModule#provideMultiMediaApi(Retrofit)}. */
  public static MultiMediaApi proxyProvideMultiMediaApi(
      MultiMediaApiModule instance, Retrofit retrofit) {
    return instance.provideMultiMediaApi(retrofit);
  }
}
