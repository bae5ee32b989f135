/*
 * Fills EditRemarkFragment's injected eventBus and resources fields from two Providers.
 * injectMembers rejects a null target and takes one value from each provider on every call. The
 * static helpers each set a single field from its provider.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditRemarkFragment_MembersInjector implements MembersInjector<EditRemarkFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public EditRemarkFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(EditRemarkFragment instance) {
        // Rejects a null target before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }

        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    /**
     * Wraps the two providers; no value is taken until injectMembers runs.
     */
    public static MembersInjector<EditRemarkFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new EditRemarkFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    public static void injectEventBus(EditRemarkFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(EditRemarkFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
