/*
 * Builds RelationshipPresenter instances for Dagger. get() takes the bus from its provider,
 * constructs the presenter, and then runs the members injector on it before returning it. create
 * only wraps the two arguments in a factory.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RelationshipPresenterFactory implements Factory<RelationshipPresenter> {
    private final MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector;

    private final Provider<EventBus> eventBusProvider;

    public RelationshipPresenterFactory(
            MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector,
            Provider<EventBus> eventBusProvider) {
        this.relationshipPresenterMembersInjector = relationshipPresenterMembersInjector;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public RelationshipPresenter get() {
        // Each call to get() creates a new presenter, with injection applied after the constructor
        // has finished.
        return MembersInjectors.injectMembers(relationshipPresenterMembersInjector, new RelationshipPresenter(eventBusProvider.get()));
    }

    public static Factory<RelationshipPresenter> create(
            MembersInjector<RelationshipPresenter> relationshipPresenterMembersInjector,
            Provider<EventBus> eventBusProvider) {
        // Stores the injector and provider; no bus is requested until get() runs.
        return new RelationshipPresenterFactory(relationshipPresenterMembersInjector, eventBusProvider);
    }
}
