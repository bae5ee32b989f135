/*
 * Dagger factory that supplies GameChallengeApi by fetching a Retrofit from its provider and
 * passing it to GameChallengeApiModule. get() repeats that work on every call and keeps no cached
 * instance.
 */
package com.dalvebex.model.game.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GameChallengeApiModule_ProvideGameChallengeApiFactory implements Factory<GameChallengeApi> {
    private final GameChallengeApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GameChallengeApiModule_ProvideGameChallengeApiFactory(GameChallengeApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GameChallengeApi get() {
        // A null from the module becomes a NullPointerException with this message instead of
        // reaching the injected code.
        return Preconditions.checkNotNull(
                module.provideGameChallengeApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GameChallengeApi> create(GameChallengeApiModule module, Provider<Retrofit> retrofitProvider) {
        return new GameChallengeApiModule_ProvideGameChallengeApiFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link GameChallengeApiModule#provideGameChallengeApi(Retrofit)}.
     */
    public static GameChallengeApi proxyProvideGameChallengeApi(GameChallengeApiModule instance, Retrofit retrofit) {
        // Calls the module directly, without the null check that get() applies.
        return instance.provideGameChallengeApi(retrofit);
    }
}
