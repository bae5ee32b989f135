/*
 * Adapts ShareInnerModule.provideView to Dagger's Factory interface. Each get() takes a
 * GroupSharePresenter from the provider, passes it to the module as the group share contract, and
 * rejects a null result with a NullPointerException. The component caches both this factory and
 * its input provider with DoubleCheck.
 */
package com.dalvebex.tongzhuogame.ui.share_inner.di;

import com.dalvebex.tongzhuogame.ui.share_inner.GroupSharePresenter;
import com.dalvebex.tongzhuogame.ui.share_inner.share.GroupSharePresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideViewFactory implements Factory<GroupSharePresenterContract> {

    private final ShareInnerModule module;
    private final Provider<GroupSharePresenter> groupSharePresenterProvider;

    public ProvideViewFactory(ShareInnerModule module, Provider<GroupSharePresenter> groupSharePresenterProvider) {
        this.module = module;
        this.groupSharePresenterProvider = groupSharePresenterProvider;
    }

    @Override
    public GroupSharePresenterContract get() {
        // The provider is read inside get() rather than in the constructor, so a presenter is
        // built only when the contract is first requested.
        return Preconditions.checkNotNull(module.provideView(groupSharePresenterProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupSharePresenterContract> create(ShareInnerModule module, Provider<GroupSharePresenter> groupSharePresenterProvider) {
        return new ProvideViewFactory(module, groupSharePresenterProvider);
    }


    /**
     * Proxies {@link ShareInnerModule#provideView(GroupSharePresenter)}.
     */
    public static GroupSharePresenterContract provideView(ShareInnerModule instance, GroupSharePresenter shareInnerView) {
        return instance.provideView(shareInnerView);
    }
}
