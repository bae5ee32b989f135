/*
 * Copies an EventBus and a Resources object from two providers into the fields of a
 * ProfileSettingFragment. injectMembers fills both fields in one call and rejects a null fragment.
 * Each static inject method fills one field from a provider supplied by the caller.
 */
package com.dalvebex.tongzhuogame.ui.profile_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProfileSettingFragment_MembersInjector implements MembersInjector<ProfileSettingFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;

    public ProfileSettingFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<ProfileSettingFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
        return new ProfileSettingFragment_MembersInjector(eventBusProvider, resourcesProvider);
    }

    @Override
    public void injectMembers(ProfileSettingFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The fields are assigned directly, so they must not be private. Each provider is
            // asked again on every injection, so every fragment gets whatever that provider
            // returns at that moment.
            instance.eventBus = this.eventBusProvider.get();
            instance.resources = this.resourcesProvider.get();
        }
    }

    public static void injectEventBus(ProfileSettingFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(ProfileSettingFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }
}
