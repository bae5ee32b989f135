/*
 * Fills the eventBus and resources fields of a PasswordFragment from two providers kept since
 * construction. injectMembers sets both after rejecting a null target, create builds an injector,
 * and the two static inject methods set a single field each without checking for null.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PasswordFragmentMembersInjector implements MembersInjector<PasswordFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public PasswordFragmentMembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(PasswordFragment instance) {
        // Checked before either provider is queried, so a null fragment fails with a clear message
        // and no provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static MembersInjector<PasswordFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        return new PasswordFragmentMembersInjector(eventBusProvider, resourcesProvider);
    }

    public static void injectEventBus(PasswordFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Each call asks the provider again, so repeated injection may assign a different Resources
     * object if the provider is unscoped.
     */
    public static void injectResources(PasswordFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
