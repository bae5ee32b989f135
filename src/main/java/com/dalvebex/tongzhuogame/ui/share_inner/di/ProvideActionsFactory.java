/*
 * Adapts ShareInnerModule.provideActions to Dagger's Factory interface. Each get() asks the
 * presenter provider for a ShareInnerPresenter, passes it to the module, and rejects a null result
 * with a NullPointerException.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.di;

import com.dalvebex.tongzhuogame.ui.share_inner.ShareInnerPresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.share.ShareActionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideActionsFactory implements Factory<ShareActionsContract> {

    private final ShareInnerModule module;
    private final Provider<ShareInnerPresenter> presenterProvider;

    public ProvideActionsFactory(ShareInnerModule module, Provider<ShareInnerPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public ShareActionsContract get() {
        // The presenter provider's get() runs first, so any failure while building the presenter
        // surfaces here before the module is called.
        return Preconditions.checkNotNull(module.provideActions(presenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ShareActionsContract> create(ShareInnerModule module, Provider<ShareInnerPresenter> presenterProvider) {
        return new ProvideActionsFactory(module, presenterProvider);
    }

    /**
     * Proxies {@link ShareInnerModule#provideActions(ShareInnerPresenter)}.
     */
    public static ShareActionsContract provideActions(ShareInnerModule instance, ShareInnerPresenter shareActions) {
        return instance.provideActions(shareActions);
    }
}
