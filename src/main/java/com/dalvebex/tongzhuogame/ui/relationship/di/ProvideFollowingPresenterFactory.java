/*
 * Adapts RelationshipModule's following binding to a Dagger Factory. get() takes a
 * FollowingPresenter from its provider and returns it through module.provideFollowingPresenter as
 * FollowingContract.Presenter. The static create wraps a module and a provider. The static
 * provideFollowingPresenter runs the same conversion on a presenter the caller already holds.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import com.dalvebex.tongzhuogame.ui.relationship.FollowingPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFollowingPresenterFactory implements Factory<FollowingContract.Presenter> {
    private final RelationshipModule module;
    private final Provider<FollowingPresenter> presenterProvider;

    public ProvideFollowingPresenterFactory(RelationshipModule module, Provider<FollowingPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<FollowingContract.Presenter> create(RelationshipModule module, Provider<FollowingPresenter> presenterProvider) {
        return new ProvideFollowingPresenterFactory(module, presenterProvider);
    }

    public static FollowingContract.Presenter provideFollowingPresenter(RelationshipModule instance, FollowingPresenter presenter) {
        return instance.provideFollowingPresenter(presenter);
    }

    @Override
    public FollowingContract.Presenter get() {
        // The module's result is checked for null on every call, and a null throws a
        // NullPointerException with this message. The factory itself keeps no instance; it asks
        // presenterProvider each time.
        return Preconditions.checkNotNull(module.provideFollowingPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
