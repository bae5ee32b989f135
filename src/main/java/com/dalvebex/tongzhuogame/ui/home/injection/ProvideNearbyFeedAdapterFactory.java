/*
 * Serves the FeedAdapterHost that HomeModule qualifies as NEARBY. get() asks its provider for a
 * FeedListPresenter2 and returns it through provideNearbyFeedAdapter after a null check. Which of
 * the three FeedAdapterHost bindings this class stands for depends only on the module method it
 * calls.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.FeedListPresenter2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNearbyFeedAdapterFactory implements Factory<FeedAdapterHost> {

    private final HomeModule module;
    /**
     * Queried afresh on every get().
     */
    private final Provider<FeedListPresenter2> feedListPresenter2Provider;

    public ProvideNearbyFeedAdapterFactory(HomeModule module, Provider<FeedListPresenter2> feedListPresenter2Provider) {
        this.module = module;
        this.feedListPresenter2Provider = feedListPresenter2Provider;
    }

    @Override
    public FeedAdapterHost get() {
        // A null from the module becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideNearbyFeedAdapter(feedListPresenter2Provider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedAdapterHost> create(HomeModule module, Provider<FeedListPresenter2> feedListPresenter2Provider) {
        return new ProvideNearbyFeedAdapterFactory(module, feedListPresenter2Provider);
    }

    /**
     * Proxies {@link HomeModule#provideNearbyFeedAdapter(FeedListPresenter2)}.
     */
    public static FeedAdapterHost proxyProvideNearbyFeedAdapter(HomeModule instance, FeedListPresenter2 presenter) {
        // Takes the presenter from the caller, bypassing the provider and the null check.
        return instance.provideNearbyFeedAdapter(presenter);
    }
}
