/*
 * Dagger factory that supplies DiscussionGroupApi by passing a Retrofit from its provider to the
 * module's provider method. get runs that method on every call and throws NullPointerException
 * with the given message if it returns null. proxyProvideDiscussionGroupService calls the method
 * directly, without that check.
 */
package com.dalvebex.model.discussion_group;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory
        implements Factory<DiscussionGroupApi> {
    private final DiscussionGroupApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory(
            DiscussionGroupApiModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public DiscussionGroupApi get() {
        // retrofitProvider.get is called on each get, so the module method receives whatever
        // Retrofit that provider yields at that moment.
        return Preconditions.checkNotNull(
                module.provideDiscussionGroupService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscussionGroupApi> create(
            DiscussionGroupApiModule module,
            Provider<Retrofit> retrofitProvider) {
        return new DiscussionGroupApiModule_ProvideDiscussionGroupServiceFactory(
                module, retrofitProvider);
    }

    /** Proxies {@link DiscussionGroupApiModule#provideDiscussionGroupService(Retrofit)}. */
    public static DiscussionGroupApi proxyProvideDiscussionGroupService(
            DiscussionGroupApiModule instance,
            Retrofit retrofit) {
        return instance.provideDiscussionGroupService(retrofit);
    }
}
