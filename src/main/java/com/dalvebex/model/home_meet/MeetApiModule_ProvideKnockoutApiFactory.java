/*
 * Dagger factory that hands out MeetApi by calling MeetApiModule.provideKnockoutApi with a
 * Retrofit taken from the provider. get does this anew on every call and rejects a null result.
 * proxyProvideKnockoutApi calls the module method directly, without that check.
 */
package com.dalvebex.model.home_meet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MeetApiModule_ProvideKnockoutApiFactory implements Factory<MeetApi> {
    private final MeetApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public MeetApiModule_ProvideKnockoutApiFactory(
            MeetApiModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MeetApi get() {
        // If the module returns null, this throws a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideKnockoutApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MeetApi> create(
            MeetApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new MeetApiModule_ProvideKnockoutApiFactory(module, retrofitProvider);
    }

    public static MeetApi proxyProvideKnockoutApi(MeetApiModule instance, Retrofit retrofit) {
        return instance.provideKnockoutApi(retrofit);
    }
}
