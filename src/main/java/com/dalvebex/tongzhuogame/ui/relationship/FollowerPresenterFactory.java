/*
 * Fills FollowerFragment's injected eventBus field from a Provider, either through injectMembers
 * or through the static injectEventBus. injectMembers rejects a null fragment with
 * NullPointerException, while injectEventBus has no null check. Each call asks the provider again.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FollowerPresenterFactory implements MembersInjector<FollowerFragment> {

    private final Provider<EventBus> eventBusProvider;

    public FollowerPresenterFactory(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    public static MembersInjector<FollowerFragment> create(Provider<EventBus> eventBusProvider) {
        return new FollowerPresenterFactory(eventBusProvider);
    }

    @Override
    public void injectMembers(FollowerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectEventBus(FollowerFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
