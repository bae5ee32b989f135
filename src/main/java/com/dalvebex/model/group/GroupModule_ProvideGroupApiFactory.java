/*
 * Dagger factory for GroupModule's GroupApi binding. get() takes a Retrofit from the provider,
 * calls provideGroupApi on the held module and fails with the quoted message if the result is
 * null. create builds the factory, and proxyProvideGroupApi calls the module method directly,
 * without the null check.
 */
package com.dalvebex.model.group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GroupModule_ProvideGroupApiFactory implements Factory<GroupApi> {

    private final GroupModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GroupModule_ProvideGroupApiFactory(GroupModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GroupApi get() {
        // Each call to get() runs provideGroupApi again, so Retrofit creates a new GroupApi every
        // time.
        return Preconditions.checkNotNull(module.provideGroupApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupApi> create(GroupModule module, Provider<Retrofit> retrofitProvider) {
        return new GroupModule_ProvideGroupApiFactory(module, retrofitProvider);
    }

    public static GroupApi proxyProvideGroupApi(GroupModule instance, Retrofit retrofit) {
        return instance.provideGroupApi(retrofit);
    }
}
