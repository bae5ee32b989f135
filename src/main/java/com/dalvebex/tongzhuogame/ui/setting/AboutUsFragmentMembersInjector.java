package com.dalvebex.tongzhuogame.ui.setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the EventBus and Resources fields of an AboutUsFragment.
 */
public final class AboutUsFragmentMembersInjector implements MembersInjector<AboutUsFragment> {
    private final Provider<EventBus> eventBus;

    private final Provider<Resources> resources;

    public AboutUsFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Resources> resources) {
        this.eventBus = eventBus;
        this.resources = resources;
    }

    public static MembersInjector<AboutUsFragment> create(Provider<EventBus> eventBus, Provider<Resources> resources) {
        return new AboutUsFragmentMembersInjector(eventBus, resources);
    }

    @Override
    public void injectMembers(AboutUsFragment instance) {
        // A null target fails fast before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection, and both fields are set in a single pass.
        instance.eventBus = eventBus.get();
        instance.resources = resources.get();
    }

    /**
     * Sets only eventBus and leaves resources as it is.
     */
    public static void injectEventBus(AboutUsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only resources and leaves eventBus as it is.
     */
    public static void injectResources(AboutUsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
