/*
 * Injects ShareInnerGroupFragment for Dagger. It sets the fragment's eventBus and resources fields
 * from their providers, either both at once through injectMembers or one at a time through the
 * static inject methods.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareInnerGroupFragment_MembersInjector implements MembersInjector<ShareInnerGroupFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public ShareInnerGroupFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(ShareInnerGroupFragment instance) {
        // A null fragment is rejected with a NullPointerException before any field is set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection takes a value from the provider, so repeated calls may assign different
        // instances.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    /**
     * Returns a new injector each call, bound to the given providers.
     */
    public static MembersInjector<ShareInnerGroupFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new ShareInnerGroupFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    /**
     * Sets only eventBus, leaving resources as it was.
     */
    public static void injectEventBus(ShareInnerGroupFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(ShareInnerGroupFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
