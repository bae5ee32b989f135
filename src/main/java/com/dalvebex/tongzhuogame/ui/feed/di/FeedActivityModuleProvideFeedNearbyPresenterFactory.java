/*
 * Builds the FeedNearbyPresenter binding on demand: get() pulls a VoiceCardTagsPresenter from its
 * provider and passes it through FeedActivityModule.provideFeedNearbyPresenter. The factory keeps
 * no cached result. One instance per component relies on the scoped wrapper Dagger puts around it,
 * because the module method is @PerActivity.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.feed.VoiceCardTagsPresenter;
import com.dalvebex.tongzhuogame.ui.feed.publish.FeedNearbyPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedActivityModuleProvideFeedNearbyPresenterFactory implements Factory<FeedNearbyPresenter> {

    private final FeedActivityModule module;
    /**
     * Held instead of a presenter, so nothing is created until get() runs.
     */
    private final Provider<VoiceCardTagsPresenter> voiceCardTagsPresenterProvider;

    /**
     * Stores both references without checking them, so a null argument only surfaces as a
     * NullPointerException inside get().
     */
    public FeedActivityModuleProvideFeedNearbyPresenterFactory(FeedActivityModule module, Provider<VoiceCardTagsPresenter> voiceCardTagsPresenterProvider) {
        this.module = module;
        this.voiceCardTagsPresenterProvider = voiceCardTagsPresenterProvider;
    }

    public static Factory<FeedNearbyPresenter> create(FeedActivityModule module, Provider<VoiceCardTagsPresenter> voiceCardTagsPresenterProvider) {
        return new FeedActivityModuleProvideFeedNearbyPresenterFactory(module, voiceCardTagsPresenterProvider);
    }

    /**
     * Proxies {@link FeedActivityModule#provideFeedNearbyPresenter(VoiceCardTagsPresenter)}.
     */
    public static FeedNearbyPresenter proxyProvideFeedNearbyPresenter(FeedActivityModule instance, VoiceCardTagsPresenter voiceCardTagsPresenter) {
        // Unlike get(), this path applies no null check to the module's result.
        return instance.provideFeedNearbyPresenter(voiceCardTagsPresenter);
    }

    @Override
    public FeedNearbyPresenter get() {
        // Obtains VoiceCardTagsPresenter from voiceCardTagsPresenterProvider each time and throws a
        // NullPointerException if the module yields null.
        return Preconditions.checkNotNull(module.provideFeedNearbyPresenter(voiceCardTagsPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
