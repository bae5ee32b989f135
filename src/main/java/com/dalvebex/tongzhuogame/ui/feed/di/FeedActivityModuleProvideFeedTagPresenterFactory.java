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

    private final FeedActivityModule module;
    private final Provider<FeedPublishPresenter> feedPublishPresenterProvider;

    public FeedActivityModuleProvideFeedTagPresenterFactory(FeedActivityModule module, Provider<FeedPublishPresenter> feedPublishPresenterProvider) {
        this.module = module;
        this.feedPublishPresenterProvider = feedPublishPresenterProvider;
    }

    public static Factory<FeedPublishPresenterContract> create(FeedActivityModule module, Provider<FeedPublishPresenter> feedPublishPresenterProvider) {
        return new FeedActivityModuleProvideFeedTagPresenterFactory(module, feedPublishPresenterProvider);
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
        // Resolves FeedPublishPresenter from feedPublishPresenterProvider on every call and throws a NullPointerException
        // if the module returns null.
        return Preconditions.checkNotNull(module.provideFeedTagPresenter(feedPublishPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
