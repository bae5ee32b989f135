package com.dalvebex.model.auth;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AuthRepo on each get().
 */
public final class AuthRepo_Factory implements Factory<AuthRepo> {
  private final Provider<TokenService> tokenServiceProvider;

  public AuthRepo_Factory(
      Provider<TokenService> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public AuthRepo get() {
    return new AuthRepo(tokenServiceProvider.get());
  }

  public static Factory<AuthRepo> create(
      Provider<TokenService> tokenServiceProvider) {
    return new AuthRepo_Factory(tokenServiceProvider);
  }

  public static AuthRepo newAuthRepo(TokenService tokenService) {
    return new AuthRepo(tokenService);
  }
}
