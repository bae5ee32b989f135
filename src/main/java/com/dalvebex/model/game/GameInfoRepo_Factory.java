/*
 * Supplies GameInfoRepo for Dagger: get() asks both providers for their current values and calls
 * the package-private constructor, so each call builds a new repository; create and
 * newGameInfoRepo offer the same construction statically.
 */
package com.dalvebex.model.game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameInfoRepo_Factory implements Factory<GameInfoRepo> {
	private final Provider<GameDbAccessor> gameDbAccessorProvider;

	private final Provider<GameApi> gameApiProvider;

	public GameInfoRepo_Factory(Provider<GameDbAccessor> gameDbAccessorProvider, Provider<GameApi> gameApiProvider) {
		this.gameDbAccessorProvider = gameDbAccessorProvider;
		this.gameApiProvider = gameApiProvider;
	}

	@Override
	public GameInfoRepo get() {
		return new GameInfoRepo(
		    gameDbAccessorProvider.get(), gameApiProvider.get());
	}

	public static Factory<GameInfoRepo> create(Provider<GameDbAccessor> gameDbAccessorProvider, Provider<GameApi> gameApiProvider) {
		return new GameInfoRepo_Factory(gameDbAccessorProvider, gameApiProvider);
	}

	/**
   * Proxies {@link GameInfoRepo#GameInfoRepo(GameDbAccessor, GameApi)}.
   */
	public static GameInfoRepo newGameInfoRepo(Object gameDbAccessor, GameApi gameApi) {
		// The accessor arrives as Object and is cast, so any other type fails with
		// ClassCastException.
		return new GameInfoRepo((GameDbAccessor) gameDbAccessor, gameApi);
	}
}
