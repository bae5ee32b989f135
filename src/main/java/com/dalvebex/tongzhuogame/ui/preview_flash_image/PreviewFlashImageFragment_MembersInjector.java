package com.dalvebex.tongzhuogame.ui.preview_flash_image;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the fragment's eventBus and resources. Every injectMembers call asks both providers again.
 */
public final class PreviewFlashImageFragment_MembersInjector implements MembersInjector<PreviewFlashImageFragment> {
    private final Provider<EventBus> eventBus;
    private final Provider<Resources> resources;

    public PreviewFlashImageFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBus = eventBusProvider;
        this.resources = resourcesProvider;
    }

    public static MembersInjector<PreviewFlashImageFragment> create(Provider<EventBus> eventBus, Provider<Resources> resources) {
        return new PreviewFlashImageFragment_MembersInjector(eventBus, resources);
    }

    @Override
    public void injectMembers(PreviewFlashImageFragment instance) {
        // A null fragment throws rather than being ignored.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.eventBus = this.eventBus.get();
            instance.resources = this.resources.get();
        }
    }

    /**
     * The static helpers each set one field, while injectMembers sets both.
     */
    public static void injectResources(PreviewFlashImageFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
    public static void injectEventBus(PreviewFlashImageFragment instance, Provider<EventBus> eventBusProvider){
        instance.eventBus = eventBusProvider.get();
    }
}
