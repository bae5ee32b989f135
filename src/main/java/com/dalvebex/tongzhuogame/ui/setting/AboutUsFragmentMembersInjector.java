/*
 * Supplies an AboutUsFragment with its EventBus and Resources by reading each provider and writing
 * the values into the fragment's fields. The two providers are fixed at construction.
 * injectMembers fills both fields at once, while each static helper sets one field from a provider
 * passed in on that call.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AboutUsFragmentMembersInjector implements MembersInjector<AboutUsFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public AboutUsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<AboutUsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new AboutUsFragmentMembersInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(AboutUsFragment instance) {
        // The null check runs before either provider is queried, so a null fragment triggers no
        // get() call at all.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static void injectEventBus(AboutUsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(AboutUsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
