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

    /**
     * This provider is named settingsStore, but the value it supplies is written to the fragment's
     * locationProvider field.
     */
    private final Provider<LocationProvider> settingsStore;

    public SettingFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Resources> resources, Provider<LocationProvider> settingsStore) {
        this.eventBus = eventBus;
        this.resources = resources;
        this.settingsStore = settingsStore;
    }

    public static MembersInjector<SettingFragment> create(Provider<EventBus> eventBus, Provider<Resources> resources, Provider<LocationProvider> settingsStore) {
        return new SettingFragmentMembersInjector(eventBus, resources, settingsStore);
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        // A null target fails fast rather than at the first field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBus.get();
        instance.resources = resources.get();
        // The settingsStore provider feeds the locationProvider field.
        instance.locationManager = settingsStore.get();
    }

    public static void injectEventBus(SettingFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(SettingFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    /**
     * Despite its name, this sets locationProvider.
     */
    public static void injectSettingsStore(SettingFragment instance, Provider<LocationProvider> settingsStoreProvider) {
        instance.locationManager = settingsStoreProvider.get();
    }
}
