/*
 * Sets the EventBus and Resources fields of a FamilyCreateFragment from two Dagger providers.
 * injectMembers sets both at once, and the static helpers set one each. The providers are kept
 * from construction and asked for a value on every injection, so each call gets whatever its
 * provider returns at that moment.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CreateFragmentInjector implements MembersInjector<FamilyCreateFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public CreateFragmentInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<FamilyCreateFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new CreateFragmentInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(FamilyCreateFragment instance) {
        // A null target is rejected with a NullPointerException before either provider is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    /**
     * Unlike injectMembers, the static helpers do no null check on the instance and query the
     * provider passed in, not a stored one.
     */
    public static void injectEventBus(FamilyCreateFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(FamilyCreateFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
