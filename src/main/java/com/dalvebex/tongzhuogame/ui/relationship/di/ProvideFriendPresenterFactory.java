/*
 * Adapts RelationshipModule's friend binding to a Dagger Factory. The result is typed
 * FriendContract.RelationshipHelper, not a Presenter type. get() takes a FriendPresenter from its
 * provider and returns it through module.provideFriendPresenter. The static create and
 * provideFriendPresenter offer the same path from a provider or from a ready instance.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import com.dalvebex.tongzhuogame.ui.relationship.FriendPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.FriendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFriendPresenterFactory implements Factory<FriendContract.RelationshipHelper> {
    private final RelationshipModule module;
    private final Provider<FriendPresenter> presenterProvider;

    public ProvideFriendPresenterFactory(RelationshipModule module, Provider<FriendPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<FriendContract.RelationshipHelper> create(RelationshipModule module, Provider<FriendPresenter> presenterProvider) {
        return new ProvideFriendPresenterFactory(module, presenterProvider);
    }

    public static FriendContract.RelationshipHelper provideFriendPresenter(RelationshipModule instance, FriendPresenter presenter) {
        return instance.provideFriendPresenter(presenter);
    }

    @Override
    public FriendContract.RelationshipHelper get() {
        // A null from the module throws a NullPointerException with this message. Nothing is
        // cached here: every get() asks presenterProvider for a presenter and calls the module
        // again.
        return Preconditions.checkNotNull(module.provideFriendPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
