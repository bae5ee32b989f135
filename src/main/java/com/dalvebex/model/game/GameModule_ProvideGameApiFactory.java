/*
 * Dagger Factory for GameApi: get() takes the current Retrofit from its provider and calls
 * provideGameApi, failing with a NullPointerException carrying the given message on null, while
 * proxyProvideGameApi calls the same method without that check.
 */
package com.dalvebex.model.game;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GameModule_ProvideGameApiFactory implements Factory<GameApi> {
	private final GameModule module;

	private final Provider<Retrofit> retrofitProvider;

	public GameModule_ProvideGameApiFactory(GameModule module, Provider<Retrofit> retrofitProvider) {
		this.module = module;
		this.retrofitProvider = retrofitProvider;
	}

	@Override
	public GameApi get() {
		return Preconditions.checkNotNull(
		    module.provideGameApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<GameApi> create(GameModule module, Provider<Retrofit> retrofitProvider) {
		return new GameModule_ProvideGameApiFactory(module, retrofitProvider);
	}

	/**
   * Proxies {@link GameModule#provideGameApi(Retrofit)}.
   */
	public static GameApi proxyProvideGameApi(GameModule instance, Retrofit retrofit) {
		return instance.provideGameApi(retrofit);
	}
}
