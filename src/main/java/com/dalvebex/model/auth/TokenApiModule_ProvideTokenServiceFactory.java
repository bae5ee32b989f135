package com.dalvebex.model.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Supplies TokenService by handing the current Retrofit to TokenApiModule.provideTokenService.
 */
public final class TokenApiModule_ProvideTokenServiceFactory implements Factory<TokenService> {
  private final TokenApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public TokenApiModule_ProvideTokenServiceFactory(TokenApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenService get() {
    return Preconditions.checkNotNull(
        module.provideTokenService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TokenService> create(TokenApiModule module, Provider<Retrofit> retrofitProvider) {
    return new TokenApiModule_ProvideTokenServiceFactory(module, retrofitProvider);
  }

  public static TokenService proxyProvideTokenService(TokenApiModule instance, Retrofit retrofit) {
    return instance.provideTokenService(retrofit);
  }
}
