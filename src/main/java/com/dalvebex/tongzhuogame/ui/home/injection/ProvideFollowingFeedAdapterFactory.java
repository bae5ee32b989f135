/*
 * Serves the FeedAdapterHost that HomeModule qualifies as FOLLOWING. get() obtains a
 * FollowingFeedAdapter and returns it through provideFollowingFeedAdapter after a null check. The
 * class carries no qualifier itself; the module method it calls decides which FeedAdapterHost it
 * stands for.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.FollowingFeedAdapter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFollowingFeedAdapterFactory implements Factory<FeedAdapterHost> {

    private final HomeModule module;
    /**
     * Asked for a FollowingFeedAdapter on each get().
     */
    private final Provider<FollowingFeedAdapter> followingFeedAdapterProvider;

    public ProvideFollowingFeedAdapterFactory(HomeModule module, Provider<FollowingFeedAdapter> followingFeedAdapterProvider) {
        this.module = module;
        this.followingFeedAdapterProvider = followingFeedAdapterProvider;
    }

    @Override
    public FeedAdapterHost get() {
        // A null adapter here raises a NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideFollowingFeedAdapter(followingFeedAdapterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedAdapterHost> create(HomeModule module, Provider<FollowingFeedAdapter> followingFeedAdapterProvider) {
        return new ProvideFollowingFeedAdapterFactory(module, followingFeedAdapterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideFollowingFeedAdapter(FollowingFeedAdapter)}.
     */
    public static FeedAdapterHost proxyProvideFollowingFeedAdapter(HomeModule instance, FollowingFeedAdapter followingFeedAdapter) {
        // Passes the caller's adapter straight to the module, with no null check.
        return instance.provideFollowingFeedAdapter(followingFeedAdapter);
    }
}
