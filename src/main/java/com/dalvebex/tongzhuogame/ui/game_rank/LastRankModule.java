/*
 * Serves as the Dagger members injector for LastRankFragmentFragment. The constructor or create
 * stores three providers, and injectMembers asks each provider for a value on every call and
 * writes it straight into the fragment's fields. A provider that hands out new objects therefore
 * gives each injection fresh ones. The static inject helpers set one field from a given provider
 * without needing an injector instance.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the three injected fields of LastRankFragmentFragment.
 */
public final class LastRankModule implements MembersInjector<LastRankFragmentFragment> {
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<RegionRepository> regionRepositoryProvider;

    public LastRankModule(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<RegionRepository> regionRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
    }

    @Override
    public void injectMembers(LastRankFragmentFragment instance) {
        // A null fragment fails here with a NullPointerException before any provider is asked for
        // a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are written in the order event bus, resources, region repository; if a provider
        // throws, the fields after it stay unset.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.regionRepository = regionRepositoryProvider.get();
    }

    public static MembersInjector<LastRankFragmentFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<RegionRepository> regionRepositoryProvider) {
        return new LastRankModule(eventBusProvider, resourcesProvider, regionRepositoryProvider);
    }

    /**
     * Each static helper calls get on its provider and assigns only that one field, leaving the
     * other two untouched; instance must not be null.
     */
    public static void injectEventBus(LastRankFragmentFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(LastRankFragmentFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    public static void injectRegionRepository(LastRankFragmentFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
        instance.regionRepository = regionRepositoryProvider.get();
    }
}
