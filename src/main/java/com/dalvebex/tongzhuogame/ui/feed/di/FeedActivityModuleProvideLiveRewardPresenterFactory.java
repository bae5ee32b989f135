package com.dalvebex.tongzhuogame.ui.feed.di;

import com.dalvebex.tongzhuogame.ui.live.VoiceFeedPresenter;
import com.dalvebex.tongzhuogame.ui.live.LiveRewardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the LiveRewardPresenter binding, implemented by VoiceFeedPresenter. Without the
 * component's scoped wrapper, every get() would repeat the module call.
 */
public final class FeedActivityModuleProvideLiveRewardPresenterFactory implements Factory<LiveRewardPresenter> {

    private final FeedActivityModule provider;
    private final Provider<VoiceFeedPresenter> provider2;

    public FeedActivityModuleProvideLiveRewardPresenterFactory(FeedActivityModule provider, Provider<VoiceFeedPresenter> provider2) {
        this.provider = provider;
        this.provider2 = provider2;
    }

    public static Factory<LiveRewardPresenter> create(FeedActivityModule provider, Provider<VoiceFeedPresenter> provider2) {
        return new FeedActivityModuleProvideLiveRewardPresenterFactory(provider, provider2);
    }

    /**
     * Proxies {@link FeedActivityModule#provideLiveRewardPresenter(VoiceFeedPresenter)}.
     */
    public static LiveRewardPresenter proxyProvideLiveRewardPresenter(FeedActivityModule instance, VoiceFeedPresenter voiceFeedPresenter) {
        // Hands the given presenter to the module unchecked, while get() rejects null.
        return instance.provideLiveRewardPresenter(voiceFeedPresenter);
    }

    @Override
    public LiveRewardPresenter get() {
        // Fetches VoiceFeedPresenter from provider2 on each call and fails with a
        // NullPointerException on a null module result.
        return Preconditions.checkNotNull(provider.provideLiveRewardPresenter(provider2.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
