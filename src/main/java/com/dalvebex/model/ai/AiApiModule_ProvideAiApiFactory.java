package com.dalvebex.model.ai;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies AiApi by handing the current Retrofit to AiApiModule.provideAiApi.
 */
public final class AiApiModule_ProvideAiApiFactory implements Factory<AiApi> {
  private final AiApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public AiApiModule_ProvideAiApiFactory(AiApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AiApi get() {
    return Preconditions.checkNotNull(
        module.provideAiApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AiApi> create(AiApiModule module, Provider<Retrofit> retrofitProvider) {
    return new AiApiModule_ProvideAiApiFactory(module, retrofitProvider);
  }

  public static AiApi proxyProvideAiApi(AiApiModule instance, Retrofit retrofit) {
    return instance.provideAiApi(retrofit);
  }
}
