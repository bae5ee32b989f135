package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the FeedPublishView binding. Each get() goes through the module, and single-instance
 * behaviour depends on the scoped wrapper the component puts around this factory.
 */
public final class FeedActivityModuleProvideFeedPublishViewFactory implements Factory<FeedPublishView> {

    private final FeedActivityModule provider;
    private final Provider<FeedPublishPresenter> provider2;

    public FeedActivityModuleProvideFeedPublishViewFactory(FeedActivityModule provider, Provider<FeedPublishPresenter> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static Factory<FeedPublishView> create(FeedActivityModule provider, Provider<FeedPublishPresenter> provider2) {
        return new FeedActivityModuleProvideFeedPublishViewFactory(provider, provider2);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedPublishView(FeedPublishPresenter)}.
     */
    public static FeedPublishView proxyProvideFeedPublishView(FeedActivityModule instance, FeedPublishPresenter feedPublishPresenter) {
        // Passes the presenter straight through to the module. Unlike get(), this does not reject
        // a null result.
        return instance.provideFeedPublishView(feedPublishPresenter);
    }

    @Override
    public FeedPublishView get() {
        // The presenter is obtained lazily from provider2 on each call, and a null return fails
        // fast with a NullPointerException.
        return Preconditions.checkNotNull(provider.provideFeedPublishView(provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
