package com.dalvebex.model.visitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies VisitorApi by handing the current Retrofit to VisitorModule.provideVisitorApi.
 */
public final class VisitorModule_ProvideVisitorApiFactory implements Factory<VisitorApi> {
  private final VisitorModule module;
  private final Provider<Retrofit> retrofitProvider;

  public VisitorModule_ProvideVisitorApiFactory(VisitorModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VisitorApi get() {
    return Preconditions.checkNotNull(
        module.provideVisitorApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VisitorApi> create(VisitorModule module, Provider<Retrofit> retrofitProvider) {
    return new VisitorModule_ProvideVisitorApiFactory(module, retrofitProvider);
  }

  public static VisitorApi proxyProvideVisitorApi(VisitorModule instance, Retrofit retrofit) {
    return instance.provideVisitorApi(retrofit);
  }
}
