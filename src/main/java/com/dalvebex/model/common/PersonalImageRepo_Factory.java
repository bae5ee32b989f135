/*
 * Creates PersonalImageRepo instances for Dagger from three providers, reading each dependency
 * from its provider at the moment get is called.
 */
package com.dalvebex.model.common;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PersonalImageRepo_Factory implements Factory<PersonalImageRepo> {
    private final Provider<CommonApi> commonApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    /**
     * Null providers are rejected only when the JVM runs with assertions enabled; otherwise a null
     * shows up later as a NullPointerException in get.
     */
    public PersonalImageRepo_Factory(Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        assert commonApiProvider != null;
        this.commonApiProvider = commonApiProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public PersonalImageRepo get() {
        // Each call builds a new repository, so any sharing or scoping of the instance is left to
        // the caller.
        return new PersonalImageRepo(commonApiProvider.get(), gsonProvider.get(), okHttpClientProvider.get());
    }

    /**
     * Equivalent to the constructor, but returns the result as the Factory interface.
     */
    public static Factory<PersonalImageRepo> create(Provider<CommonApi> commonApiProvider, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new PersonalImageRepo_Factory(commonApiProvider, gsonProvider, okHttpClientProvider);
    }
}
