/*
 * Fills a ContactsFriendsFragment's eventBus and resources fields from their providers. This
 * happens either together through injectMembers or one at a time through the static helpers.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContactsFriendsFragment_MembersInjector implements MembersInjector<ContactsFriendsFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;

    public ContactsFriendsFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<ContactsFriendsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new ContactsFriendsFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(ContactsFriendsFragment instance) {
        // A null fragment is rejected with an explicit message before either provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call reads both providers again, so the fields get whatever the providers return at
        // injection time.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    /**
     * Single-field setter with no null check, for setting eventBus on its own.
     */
    public static void injectEventBus(ContactsFriendsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Single-field setter with no null check, for setting resources on its own.
     */
    public static void injectResources(ContactsFriendsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
