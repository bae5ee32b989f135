/*
 * Supplies the FeedPublishView binding by handing a publish-package FeedPublishPresenter, taken
 * from its provider, to FeedActivityModule.provideFeedPublishView. It caches nothing, and sharing
 * one view object per component relies on the @PerActivity scope of that module method.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedPublishView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedActivityModuleProvideFeedPublishViewFactory implements Factory<FeedPublishView> {

    private final FeedActivityModule module;
    /**
     * Resolved lazily, so building this factory does not construct the presenter.
     */
    private final Provider<FeedPublishPresenter> feedPublishPresenterProvider;

    public FeedActivityModuleProvideFeedPublishViewFactory(FeedActivityModule module, Provider<FeedPublishPresenter> feedPublishPresenterProvider) {
        this.module = module;
        this.feedPublishPresenterProvider = feedPublishPresenterProvider;
    }

    /**
     * Static creator equivalent to the constructor, typed as the Factory interface.
     */
    public static Factory<FeedPublishView> create(FeedActivityModule module, Provider<FeedPublishPresenter> feedPublishPresenterProvider) {
        return new FeedActivityModuleProvideFeedPublishViewFactory(module, feedPublishPresenterProvider);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedPublishView(FeedPublishPresenter)}.
     */
    public static FeedPublishView proxyProvideFeedPublishView(FeedActivityModule instance, FeedPublishPresenter feedPublishPresenter) {
        // Calls the module directly with a presenter the caller already holds, bypassing both the
        // provider and the null check in get().
        return instance.provideFeedPublishView(feedPublishPresenter);
    }

    @Override
    public FeedPublishView get() {
        // The presenter is obtained lazily from feedPublishPresenterProvider on each call, and a null return fails
        // fast with a NullPointerException.
        return Preconditions.checkNotNull(module.provideFeedPublishView(feedPublishPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
