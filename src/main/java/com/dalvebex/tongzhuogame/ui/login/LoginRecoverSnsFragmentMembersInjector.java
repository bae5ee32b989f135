/*
 * Fills the eventBus and resources fields of a LoginRecoverSnsFragment from two providers held
 * since construction. injectMembers sets both fields in one call after a null check, while the
 * static create builds an injector and the two static inject methods each set one field without
 * that check.
 */
package com.dalvebex.tongzhuogame.ui.login;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LoginRecoverSnsFragmentMembersInjector implements MembersInjector<LoginRecoverSnsFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    public LoginRecoverSnsFragmentMembersInjector(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public void injectMembers(LoginRecoverSnsFragment instance) {
        // A null target is rejected before any provider is queried, so the failure names its cause
        // instead of appearing at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
    }

    public static MembersInjector<LoginRecoverSnsFragment> create(
            Provider<EventBus> eventBusProvider,
            Provider<Resources> resourcesProvider) {
        return new LoginRecoverSnsFragmentMembersInjector(eventBusProvider, resourcesProvider);
    }

    /**
     * The provider is queried on every call, so whether the fragment shares an EventBus with
     * others depends on the provider's own scoping.
     */
    public static void injectEventBus(LoginRecoverSnsFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(LoginRecoverSnsFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
