/*
 * Adapts RelationshipModule's follower binding to a Dagger Factory. get() takes a
 * FollowerPresenter from the injected provider, passes it through module.provideFollowerPresenter,
 * and returns the result as the follower contract type. The static create builds the factory from
 * a module and a provider. The static provideFollowerPresenter runs the same module call on a
 * presenter the caller already holds.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import com.dalvebex.tongzhuogame.ui.relationship.FollowerPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FollowerContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFollowerPresenterFactory implements Factory<FollowerContract.FollowerPresenterContract> {
    private final RelationshipModule module;
    private final Provider<FollowerPresenter> presenterProvider;

    public ProvideFollowerPresenterFactory(RelationshipModule module, Provider<FollowerPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<FollowerContract.FollowerPresenterContract> create(RelationshipModule module, Provider<FollowerPresenter> presenterProvider) {
        return new ProvideFollowerPresenterFactory(module, presenterProvider);
    }

    public static FollowerContract.FollowerPresenterContract provideFollowerPresenter(RelationshipModule instance, FollowerPresenter presenter) {
        return instance.provideFollowerPresenter(presenter);
    }

    @Override
    public FollowerContract.FollowerPresenterContract get() {
        // A null returned by the module fails here with a NullPointerException carrying this
        // message instead of reaching the caller. Each call asks presenterProvider again, so any
        // caching comes from the wrappers around this factory or the provider.
        return Preconditions.checkNotNull(module.provideFollowerPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
