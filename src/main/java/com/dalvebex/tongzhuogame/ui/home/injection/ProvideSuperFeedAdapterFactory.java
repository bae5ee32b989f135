/*
 * Serves the FeedAdapterHost that HomeModule qualifies as SUPER. get() fetches a
 * SuperFeedsListPresenter from its provider and returns it through provideSuperFeedAdapter, after
 * checking it is not null. Because the nearby and following factories also produce
 * FeedAdapterHost, the qualifier on the module method is what keeps this binding apart.
 */
package com.dalvebex.tongzhuogame.ui.home.injection;

import com.dalvebex.tongzhuogame.ui.feed_list.contract.FeedAdapterHost;
import com.dalvebex.tongzhuogame.ui.feed_list.SuperFeedsListPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSuperFeedAdapterFactory implements Factory<FeedAdapterHost> {

    private final HomeModule module;
    /**
     * Asked for a SuperFeedsListPresenter on each get().
     */
    private final Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider;

    public ProvideSuperFeedAdapterFactory(HomeModule module, Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider) {
        this.module = module;
        this.superFeedsListPresenterProvider = superFeedsListPresenterProvider;
    }

    @Override
    public FeedAdapterHost get() {
        // A null result throws a NullPointerException with the message below instead of reaching
        // the injection site.
        return Preconditions.checkNotNull(
                module.provideSuperFeedAdapter(superFeedsListPresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedAdapterHost> create(HomeModule module, Provider<SuperFeedsListPresenter> superFeedsListPresenterProvider) {
        return new ProvideSuperFeedAdapterFactory(module, superFeedsListPresenterProvider);
    }

    /**
     * Proxies {@link HomeModule#provideSuperFeedAdapter(SuperFeedsListPresenter)}.
     */
    public static FeedAdapterHost proxyProvideSuperFeedAdapter(HomeModule instance, SuperFeedsListPresenter presenter) {
        // Passes the caller's presenter straight to the module, with no null check.
        return instance.provideSuperFeedAdapter(presenter);
    }
}
