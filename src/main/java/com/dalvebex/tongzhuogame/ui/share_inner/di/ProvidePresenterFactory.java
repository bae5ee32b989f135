/*
 * Adapts ShareInnerModule.providePresenter to Dagger's Factory interface. Each get() pulls a
 * FriendSharePresenter from the provider, hands it to the module, and turns a null result into a
 * NullPointerException. The component wraps this factory in DoubleCheck, so repeated get() calls
 * through the component reach it only once.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.di;

import com.dalvebex.tongzhuogame.ui.share_inner.FriendSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.share.FriendShareContract.FriendSharePresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePresenterFactory implements Factory<FriendSharePresenterContract> {

    private final ShareInnerModule module;
    private final Provider<FriendSharePresenter> presenterProvider;

    public ProvidePresenterFactory(ShareInnerModule module, Provider<FriendSharePresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public FriendSharePresenterContract get() {
        // When the wrapped provider has no caching of its own, every direct call to get() here
        // would build a new FriendSharePresenter.
        return Preconditions.checkNotNull(module.providePresenter(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FriendSharePresenterContract> create(ShareInnerModule module, Provider<FriendSharePresenter> presenterProvider) {
        return new ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link ShareInnerModule#providePresenter(FriendSharePresenter)}.
     */
    public static FriendSharePresenterContract providePresenter(ShareInnerModule instance, FriendSharePresenter shareInnerPresenter) {
        return instance.providePresenter(shareInnerPresenter);
    }
}
