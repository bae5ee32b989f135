/*
 * Provides LiveRewardPresenter by fetching a VoiceFeedPresenter from its provider and running it
 * through FeedActivityModule.provideLiveRewardPresenter, which returns the same object typed as
 * the interface. This class holds no result, and per-component reuse comes from the @PerActivity
 * scope on the module method.
 */
package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.live.VoiceFeedPresenter;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedActivityModuleProvideLiveRewardPresenterFactory implements Factory<LiveRewardPresenter> {

    private final FeedActivityModule module;
    /**
     * Consulted only inside get(), once per call.
     */
    private final Provider<VoiceFeedPresenter> voiceFeedPresenterProvider;

    /**
     * Stores the arguments as they are, and nulls are not rejected here.
     */
    public FeedActivityModuleProvideLiveRewardPresenterFactory(FeedActivityModule module, Provider<VoiceFeedPresenter> voiceFeedPresenterProvider) {
        this.module = module;
        this.voiceFeedPresenterProvider = voiceFeedPresenterProvider;
    }

    /**
     * Static creator mirroring the constructor.
     */
    public static Factory<LiveRewardPresenter> create(FeedActivityModule module, Provider<VoiceFeedPresenter> voiceFeedPresenterProvider) {
        return new FeedActivityModuleProvideLiveRewardPresenterFactory(module, voiceFeedPresenterProvider);
    }

    /**
     * Proxies {@link FeedActivityModule#provideLiveRewardPresenter(VoiceFeedPresenter)}.
     */
    public static LiveRewardPresenter proxyProvideLiveRewardPresenter(FeedActivityModule instance, VoiceFeedPresenter voiceFeedPresenter) {
        // Unlike get(), this passes a null module result straight through.
        return instance.provideLiveRewardPresenter(voiceFeedPresenter);
    }

    @Override
    public LiveRewardPresenter get() {
        // Fetches VoiceFeedPresenter from voiceFeedPresenterProvider on each call and fails with a
        // NullPointerException on a null module result.
        return Preconditions.checkNotNull(module.provideLiveRewardPresenter(voiceFeedPresenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
