/*
 * Adapts RecommendLiveModule's provider method to a Factory. get pulls a presenter from the given
 * provider, passes it to the module and rejects a null result. The component wraps this factory in
 * DoubleCheck, so get runs once per component.
 */
package com.dalvebex.tongzhuogame.ui.recommend_live.di;

import com.dalvebex.tongzhuogame.ui.recommend_live.RecommendLivePresenterImpl;
import com.dalvebex.tongzhuogame.ui.recommend_live.view.RecommendLiveView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RecommendLiveModule_ProvideViewFactory
        implements Factory<RecommendLiveView> {
    private final RecommendLiveModule module;

    private final Provider<RecommendLivePresenterImpl> presenterProvider;

    public RecommendLiveModule_ProvideViewFactory(
            RecommendLiveModule module,
            Provider<RecommendLivePresenterImpl> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Stores both arguments without null checks, so a null module or provider fails only when get
     * is called.
     */
    public static Factory<RecommendLiveView> create(
            RecommendLiveModule module,
            Provider<RecommendLivePresenterImpl> presenterProvider) {
        return new RecommendLiveModule_ProvideViewFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link RecommendLiveModule#provideRecommendLiveView(RecommendLivePresenterImpl)}.
     */
    public static RecommendLiveView proxyProvideRecommendLiveView(
            RecommendLiveModule instance, RecommendLivePresenterImpl recommendLivePresenter) {
        // Calls the module method directly with a presenter the caller already has, skipping the
        // null check that get applies.
        return instance.provideRecommendLiveView(recommendLivePresenter);
    }

    /**
     * Each call asks presenterProvider for a presenter. With the cached presenter provider the
     * component passes in, that is the same object every time.
     */
    @Override
    public RecommendLiveView get() {
        return Preconditions.checkNotNull(
                module.provideRecommendLiveView(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
