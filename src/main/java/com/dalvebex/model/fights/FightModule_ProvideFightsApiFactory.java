/*
 * Dagger factory that provides FightsApi by taking a Retrofit from its provider and passing it to
 * FightModule.provideFightsApi.
 */
package com.dalvebex.model.fights;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FightModule_ProvideFightsApiFactory implements Factory<FightsApi> {
    private final FightModule module;
    private final Provider<Retrofit> retrofitProvider;

    public FightModule_ProvideFightsApiFactory(FightModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FightsApi get() {
        // Each get calls the module again, and a null from the module becomes a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(
                module.provideFightsApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FightsApi> create(FightModule module, Provider<Retrofit> retrofitProvider) {
        return new FightModule_ProvideFightsApiFactory(module, retrofitProvider);
    }

    /**
     * Proxies {@link FightModule#provideFightsApi(Retrofit)}.
     */
    public static FightsApi proxyProvideFightsApi(FightModule instance, Retrofit retrofit) {
        // Unlike get, this proxy returns the module's result with no null check.
        return instance.provideFightsApi(retrofit);
    }
}
