/*
 * Creates the FeedVoicePresenter binding from a FeedVoiceRecordPresenter: get() asks the provider
 * for one and passes it to FeedActivityModule.provideFeedVoicePresenter, which returns it
 * unchanged. No value is stored here, so a single shared instance per component depends on the
 * @PerActivity scope Dagger applies around this factory.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedActivityModuleProvideFeedVoicePresenterFactory implements Factory<FeedVoicePresenter> {

    private final FeedActivityModule module;
    /**
     * Deferred source of the recorder presenter, which constructing the factory leaves untouched.
     */
    private final Provider<FeedVoiceRecordPresenter> feedVoiceRecordPresenterProvider;

    public FeedActivityModuleProvideFeedVoicePresenterFactory(FeedActivityModule module, Provider<FeedVoiceRecordPresenter> feedVoiceRecordPresenterProvider) {
        this.module = module;
        this.feedVoiceRecordPresenterProvider = feedVoiceRecordPresenterProvider;
    }

    /**
     * Static creator that just calls the constructor.
     */
    public static Factory<FeedVoicePresenter> create(FeedActivityModule module, Provider<FeedVoiceRecordPresenter> feedVoiceRecordPresenterProvider) {
        return new FeedActivityModuleProvideFeedVoicePresenterFactory(module, feedVoiceRecordPresenterProvider);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedVoicePresenter(FeedVoiceRecordPresenter)}.
     */
    public static FeedVoicePresenter proxyProvideFeedVoicePresenter(FeedActivityModule instance, FeedVoiceRecordPresenter feedVoiceRecordPresenter) {
        // Direct path for callers that already have the presenter, and no null check is applied to
        // the result.
        return instance.provideFeedVoicePresenter(feedVoiceRecordPresenter);
    }

    @Override
    public FeedVoicePresenter get() {
        // Asks feedVoiceRecordPresenterProvider for a FeedVoiceRecordPresenter each time and refuses a null module result
        // with a NullPointerException.
        return Preconditions.checkNotNull(module.provideFeedVoicePresenter(feedVoiceRecordPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
