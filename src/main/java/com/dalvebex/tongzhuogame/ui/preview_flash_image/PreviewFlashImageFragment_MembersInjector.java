/*
 * Fills the eventBus and resources fields of PreviewFlashImageFragment from their providers.
 * injectMembers sets both fields, and the static helpers set one field each.
 */
package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PreviewFlashImageFragment_MembersInjector implements MembersInjector<PreviewFlashImageFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;

    public PreviewFlashImageFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<PreviewFlashImageFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new PreviewFlashImageFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(PreviewFlashImageFragment instance) {
        // A null target throws before either provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injectMembers call asks both providers again, so a re-injected fragment gets
            // whatever they return at that moment.
            instance.eventBus = this.eventBusProvider.get();
            instance.resources = this.resourcesProvider.get();
        }
    }

    /**
     * The static helpers write the package-private fields directly and therefore have to live in
     * the fragment's package.
     */
    public static void injectResources(PreviewFlashImageFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
    public static void injectEventBus(PreviewFlashImageFragment instance, Provider<EventBus> eventBusProvider){
        instance.eventBus = eventBusProvider.get();
    }
}
