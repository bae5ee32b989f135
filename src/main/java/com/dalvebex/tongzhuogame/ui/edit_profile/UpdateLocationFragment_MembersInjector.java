/*
 * Sets an UpdateLocationFragment's eventBus field from one provider, calling its get() on each
 * injectMembers call. The static injectEventBus does the same without the null check.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class UpdateLocationFragment_MembersInjector implements MembersInjector<UpdateLocationFragment> {
    private final Provider<EventBus> eventBusProvider;

    public UpdateLocationFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(UpdateLocationFragment instance) {
        // A null target throws before the provider is queried, so the provider is never asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = this.eventBusProvider.get();
        }
    }

    /**
     * Only wraps the constructor.
     */
    public static MembersInjector<UpdateLocationFragment> create(Provider<EventBus> eventBusProvider) {
        return new UpdateLocationFragment_MembersInjector(eventBusProvider);
    }

    public static void injectEventBus(UpdateLocationFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }
}
