package com.dalvebex.model.game.challenge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import p.n_2;

public final class GameChallengeApiModule_ProvideGameChallengeApiFactory implements Factory<GameChallengeApi> {
    private final GameChallengeApiModule module;
    private final Provider<n_2> retrofitProvider;

    public GameChallengeApiModule_ProvideGameChallengeApiFactory(GameChallengeApiModule module, Provider<n_2> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GameChallengeApi get() {
        // Dagger forbids a null from a non-@Nullable provider, so a null result fails here rather
        // than at the injection site.
        return Preconditions.checkNotNull(
                module.provideGameChallengeApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each get() call invokes the module again, so this factory does no caching itself.
     */
    public static Factory<GameChallengeApi> create(GameChallengeApiModule module, Provider<n_2> retrofitProvider) {
        return new GameChallengeApiModule_ProvideGameChallengeApiFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link GameChallengeApiModule#provideGameChallengeApi(n_2)}.
     */
    public static GameChallengeApi proxyProvideGameChallengeApi(GameChallengeApiModule instance, n_2 retrofit) {
        return instance.provideGameChallengeApi(retrofit);
    }
}
