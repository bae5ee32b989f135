package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.FeedVoiceRecordPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedVoicePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the FeedVoicePresenter binding, implemented by FeedVoiceRecordPresenter. This class
 * holds no instance of its own, so the scoped wrapper in the component is what makes it one per
 * activity.
 */
public final class FeedActivityModuleProvideFeedVoicePresenterFactory implements Factory<FeedVoicePresenter> {

    private final FeedActivityModule provider;
    private final Provider<FeedVoiceRecordPresenter> provider2;

    public FeedActivityModuleProvideFeedVoicePresenterFactory(FeedActivityModule provider, Provider<FeedVoiceRecordPresenter> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static Factory<FeedVoicePresenter> create(FeedActivityModule provider, Provider<FeedVoiceRecordPresenter> provider2) {
        return new FeedActivityModuleProvideFeedVoicePresenterFactory(provider, provider2);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedVoicePresenter(FeedVoiceRecordPresenter)}.
     */
    public static FeedVoicePresenter proxyProvideFeedVoicePresenter(FeedActivityModule instance, FeedVoiceRecordPresenter feedVoiceRecordPresenter) {
        // Invokes the module with an already resolved presenter. Unlike get(), it does not check
        // for null.
        return instance.provideFeedVoicePresenter(feedVoiceRecordPresenter);
    }

    @Override
    public FeedVoicePresenter get() {
        // Asks provider2 for a FeedVoiceRecordPresenter each time and refuses a null module result
        // with a NullPointerException.
        return Preconditions.checkNotNull(provider.provideFeedVoicePresenter(provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
