/*
 * Sets the EventBus and Resources fields of a FriendFragment for Dagger. injectMembers sets both
 * fields after rejecting a null fragment. The static helpers each set one field with no null
 * check.
 */
package com.dalvebex.tongzhuogame.ui.relationship;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FriendFragment_MembersInjector implements MembersInjector<FriendFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public FriendFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(FriendFragment instance) {
        // Fails early with a descriptive message instead of at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        // Resources is injected together with the bus, so both fields are set once injectMembers
        // returns.
        instance.resources = resourcesProvider.get();
    }

    public static MembersInjector<FriendFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new FriendFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    /**
     * Sets only the bus field, taking one value from the provider.
     */
    public static void injectEventBus(FriendFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only the resources field; the fragment must not be null, since nothing checks it here.
     */
    public static void injectResources(FriendFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
