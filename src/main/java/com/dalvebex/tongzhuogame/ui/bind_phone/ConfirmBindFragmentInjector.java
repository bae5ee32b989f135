/*
 * Fills ConfirmBindFragment's injectable EventBus and Resources fields from two providers.
 * injectMembers sets both fields at once, while the static injectEventBus and injectResources each
 * set one; every call asks its provider again.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ConfirmBindFragmentInjector implements MembersInjector<ConfirmBindFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;

    public ConfirmBindFragmentInjector(Provider<EventBus> eventBusProvider,
                                       Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(ConfirmBindFragment instance) {
        // A null target fails fast with a NullPointerException carrying a clear message, before
        // any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static MembersInjector<ConfirmBindFragment> create(Provider<EventBus> eventBusProvider,
                                                              Provider<Resources> resourcesProvider) {
        return new ConfirmBindFragmentInjector(eventBusProvider, resourcesProvider);
    }

    /**
     * Unlike injectMembers, these static setters do not check the instance for null, so a null
     * instance fails on the field write.
     */
    public static void injectEventBus(ConfirmBindFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(ConfirmBindFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
