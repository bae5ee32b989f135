package com.dalvebex.tongzhuogame.ui.game_rank.di;

import com.dalvebex.model.game.GameApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for GameApi, built from the Retrofit instance supplied by the provider.
 */
public final class GameApiFactory implements Factory<GameApi> {
  private final GameRankModule module;

  private final Provider<Retrofit> retrofitProvider;

  public GameApiFactory(GameRankModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GameApi get() {
    // A null GameApi from the module throws a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideGameApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GameApi> create(GameRankModule module, Provider<Retrofit> retrofitProvider) {
    return new GameApiFactory(module, retrofitProvider);
  }

  /**
   * Skips the null check; the caller supplies the Retrofit instance.
   */
  public static GameApi proxyProvide(GameRankModule instance, Retrofit retrofit) {
    return instance.provideGameApi(retrofit);
  }
}
