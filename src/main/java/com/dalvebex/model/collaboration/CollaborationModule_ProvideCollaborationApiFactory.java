/*
 * Dagger factory that produces a CollaborationApi by calling
 * CollaborationModule.provideCollaborationApi with the Retrofit obtained from its provider. Each
 * get call invokes the module again, so the factory itself caches nothing. create builds a new
 * factory from the same two inputs.
 */
package com.dalvebex.model.collaboration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CollaborationModule_ProvideCollaborationApiFactory implements Factory<CollaborationApi> {
  private final CollaborationModule module;
  private final Provider<Retrofit> retrofitProvider;

  public CollaborationModule_ProvideCollaborationApiFactory(CollaborationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CollaborationApi get() {
    // If the module returns null, this throws a NullPointerException with the message below
    // instead of returning null.
    return Preconditions.checkNotNull(
        module.provideCollaborationApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CollaborationApi> create(CollaborationModule module, Provider<Retrofit> retrofitProvider) {
    return new CollaborationModule_ProvideCollaborationApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link CollaborationModule#provideCollaborationApi(Retrofit)}. */
  public static CollaborationApi proxyProvideCollaborationApi(CollaborationModule instance, Retrofit retrofit) {
    // Unlike get, this returns the module's result without a null check.
    return instance.provideCollaborationApi(retrofit);
  }
}
