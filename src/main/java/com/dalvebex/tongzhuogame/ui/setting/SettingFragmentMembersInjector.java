package com.dalvebex.tongzhuogame.ui.setting;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the EventBus, Resources and LocationProvider fields of a SettingFragment.
 */
public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
    private final Provider<EventBus> eventBus;

    private final Provider<Resources> resources;

    private final Provider<LocationProvider> locationProvider;

    public SettingFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Resources> resources, Provider<LocationProvider> locationProvider) {
        this.eventBus = eventBus;
        this.resources = resources;
        this.locationProvider = locationProvider;
    }

    public static MembersInjector<SettingFragment> create(Provider<EventBus> eventBus, Provider<Resources> resources, Provider<LocationProvider> locationProvider) {
        return new SettingFragmentMembersInjector(eventBus, resources, locationProvider);
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        // A null target fails fast rather than at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.resources = resources.get();
        instance.locationManager = locationProvider.get();
    }

    public static void injectEventBus(SettingFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(SettingFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectLocationManager(SettingFragment instance, Provider<LocationProvider> locationProviderProvider) {
        instance.locationManager = locationProviderProvider.get();
    }
}
