/*
 * Produces the FeedView binding: get() takes a FeedAddTagModel from its provider and returns what
 * FeedActivityModule.provideFeedView gives back, which is that same model. The factory is unscoped
 * itself, so it builds on each call unless the component caches the result.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.FeedAddTagModel;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedActivityModuleProvideFeedViewFactory implements Factory<FeedView> {

    private final FeedActivityModule module;
    /**
     * Source of the backing model, read only inside get().
     */
    private final Provider<FeedAddTagModel> feedAddTagModelProvider;

    /**
     * Keeps the module and provider as given, with no validation.
     */
    public FeedActivityModuleProvideFeedViewFactory(FeedActivityModule module, Provider<FeedAddTagModel> feedAddTagModelProvider) {
        this.module = module;
        this.feedAddTagModelProvider = feedAddTagModelProvider;
    }

    public static Factory<FeedView> create(FeedActivityModule module, Provider<FeedAddTagModel> feedAddTagModelProvider) {
        return new FeedActivityModuleProvideFeedViewFactory(module, feedAddTagModelProvider);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedView(FeedAddTagModel)}.
     */
    public static FeedView proxyProvideFeedView(FeedActivityModule instance, FeedAddTagModel feedAddTagModel) {
        // Skips the provider and the null check in get(), returning the module result directly.
        return instance.provideFeedView(feedAddTagModel);
    }

    @Override
    public FeedView get() {
        // Pulls a fresh FeedAddTagModel from feedAddTagModelProvider on every call. A null from the module
        // throws a NullPointerException here instead of being injected.
        return Preconditions.checkNotNull(module.provideFeedView(feedAddTagModelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
