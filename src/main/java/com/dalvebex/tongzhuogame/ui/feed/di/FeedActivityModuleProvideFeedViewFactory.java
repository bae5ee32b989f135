package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagModel;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the FeedView binding. It keeps no cached value, so scoping has to come from whatever
 * wraps it in the component.
 */
public final class FeedActivityModuleProvideFeedViewFactory implements Factory<FeedView> {

    private final FeedActivityModule provider;
    private final Provider<FeedAddTagModel> provider2;

    public FeedActivityModuleProvideFeedViewFactory(FeedActivityModule provider, Provider<FeedAddTagModel> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static Factory<FeedView> create(FeedActivityModule provider, Provider<FeedAddTagModel> provider2) {
        return new FeedActivityModuleProvideFeedViewFactory(provider, provider2);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedView(FeedAddTagModel)}.
     */
    public static FeedView proxyProvideFeedView(FeedActivityModule instance, FeedAddTagModel feedAddTagModel) {
        // Calls the module method directly, with no null check, for callers that already hold the
        // dependency.
        return instance.provideFeedView(feedAddTagModel);
    }

    @Override
    public FeedView get() {
        // Pulls a fresh FeedAddTagModel from provider2 on every call. A null from the module
        // throws a NullPointerException here instead of being injected.
        return Preconditions.checkNotNull(provider.provideFeedView(provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
