package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.FeedPublishPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the FeedPublishPresenterContract binding that FeedPublishPresenter backs. It keeps no
 * cached value, so repeated get() calls only share an instance through the component's scoped
 * wrapper.
 */
public final class FeedActivityModuleProvideFeedTagPresenterFactory implements Factory<FeedPublishPresenterContract> {

    private final FeedActivityModule provider;
    private final Provider<FeedPublishPresenter> provider2;

    public FeedActivityModuleProvideFeedTagPresenterFactory(FeedActivityModule provider, Provider<FeedPublishPresenter> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static Factory<FeedPublishPresenterContract> create(FeedActivityModule provider, Provider<FeedPublishPresenter> provider2) {
        return new FeedActivityModuleProvideFeedTagPresenterFactory(provider, provider2);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedTagPresenter(FeedPublishPresenter)}.
     */
    public static FeedPublishPresenterContract proxyProvideFeedTagPresenter(FeedActivityModule instance, FeedPublishPresenter feedTagPresenter) {
        // Direct delegate to the module method. The null check that get() performs is skipped
        // here.
        return instance.provideFeedTagPresenter(feedTagPresenter);
    }

    @Override
    public FeedPublishPresenterContract get() {
        // Resolves FeedPublishPresenter from provider2 on every call and throws a NullPointerException
        // if the module returns null.
        return Preconditions.checkNotNull(provider.provideFeedTagPresenter(provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
