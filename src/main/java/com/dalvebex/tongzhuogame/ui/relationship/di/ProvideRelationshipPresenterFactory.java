/*
 * Adapts RelationshipModule's relationship binding to a Dagger Factory. get() takes a
 * RelationshipPresenter from the injected provider, hands it to
 * module.provideRelationshipPresenter, and returns the result as RelationshipContract.Presenter.
 * The static create builds the factory from a module and provider. The static
 * provideRelationshipPresenter applies the module method to an instance the caller already has.
 */
package com.dalvebex.tongzhuogame.ui.relationship.di;

import com.dalvebex.tongzhuogame.ui.relationship.RelationshipPresenter;
import com.dalvebex.tongzhuogame.ui.relationship.contract.RelationshipContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRelationshipPresenterFactory implements Factory<RelationshipContract.Presenter> {
    private final RelationshipModule module;
    private final Provider<RelationshipPresenter> presenterProvider;

    public ProvideRelationshipPresenterFactory(RelationshipModule module, Provider<RelationshipPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static Factory<RelationshipContract.Presenter> create(RelationshipModule module, Provider<RelationshipPresenter> presenterProvider) {
        return new ProvideRelationshipPresenterFactory(module, presenterProvider);
    }

    public static RelationshipContract.Presenter provideRelationshipPresenter(RelationshipModule instance, RelationshipPresenter presenter) {
        return instance.provideRelationshipPresenter(presenter);
    }

    @Override
    public RelationshipContract.Presenter get() {
        // The module's return value is checked on each call, and a null throws a
        // NullPointerException with this message. This factory keeps no instance of its own, so
        // repeated calls go back to presenterProvider.
        return Preconditions.checkNotNull(module.provideRelationshipPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
