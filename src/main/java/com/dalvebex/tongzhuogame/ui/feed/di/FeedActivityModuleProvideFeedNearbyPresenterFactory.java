package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.VoiceCardTagsPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the FeedNearbyPresenter binding, implemented by VoiceCardTagsPresenter. It stores
 * only the module and the provider, never the result.
 */
public final class FeedActivityModuleProvideFeedNearbyPresenterFactory implements Factory<FeedNearbyPresenter> {

    private final FeedActivityModule provider;
    private final Provider<VoiceCardTagsPresenter> provider2;

    public FeedActivityModuleProvideFeedNearbyPresenterFactory(FeedActivityModule provider, Provider<VoiceCardTagsPresenter> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static Factory<FeedNearbyPresenter> create(FeedActivityModule provider, Provider<VoiceCardTagsPresenter> provider2) {
        return new FeedActivityModuleProvideFeedNearbyPresenterFactory(provider, provider2);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedNearbyPresenter(VoiceCardTagsPresenter)}.
     */
    public static FeedNearbyPresenter proxyProvideFeedNearbyPresenter(FeedActivityModule instance, VoiceCardTagsPresenter voiceCardTagsPresenter) {
        // Forwards to the module without the non-null check that get() applies.
        return instance.provideFeedNearbyPresenter(voiceCardTagsPresenter);
    }

    @Override
    public FeedNearbyPresenter get() {
        // Obtains VoiceCardTagsPresenter from provider2 each time and throws a
        // NullPointerException if the module yields null.
        return Preconditions.checkNotNull(provider.provideFeedNearbyPresenter(provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
