/*
 * Supplies a SettingFragment with an EventBus, Resources and a LocationProvider by reading each
 * provider and writing the result into the fragment's fields. injectMembers rejects a null
 * fragment, then sets all three fields in one pass. Each of the three static helpers sets a single
 * field from a provider given on that call.
 */
package com.dalvebex.tongzhuogame.ui.setting;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.utils.location.LocationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SettingFragmentMembersInjector implements MembersInjector<SettingFragment> {
    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<LocationProvider> locationProviderProvider;

    public SettingFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<LocationProvider> locationProviderProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.locationProviderProvider = locationProviderProvider;
    }

    public static MembersInjector<SettingFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<LocationProvider> locationProviderProvider) {
        return new SettingFragmentMembersInjector(eventBusProvider, resourcesProvider, locationProviderProvider);
    }

    @Override
    public void injectMembers(SettingFragment instance) {
        // The null check comes first, so for a null fragment none of the three providers is asked
        // for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        // The LocationProvider value is stored in the fragment's locationManager field.
        instance.locationManager = locationProviderProvider.get();
    }

    public static void injectEventBus(SettingFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(SettingFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    /**
     * Writes the same locationManager field that injectMembers sets, overwriting any earlier
     * value.
     */
    public static void injectLocationManager(SettingFragment instance, Provider<LocationProvider> locationProviderProvider) {
        instance.locationManager = locationProviderProvider.get();
    }
}
