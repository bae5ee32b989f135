/*
 * Dagger members injector for TotalRankFragmentFragment that holds one provider per injected
 * field. injectMembers null-checks the fragment and then reads each provider once. create builds a
 * new injector from the three providers. The static helpers each set one field.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills eventBus, resources and regionRepository of TotalRankFragmentFragment.
 */
public final class TotalRankModule implements MembersInjector<TotalRankFragmentFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<RegionRepository> regionRepositoryProvider;

    /**
     * Stores the providers without calling get; values are resolved only inside injectMembers or
     * the helpers.
     */
    public TotalRankModule(Provider<EventBus> eventBusProvider,
                           Provider<Resources> resourcesProvider,
                           Provider<RegionRepository> regionRepositoryProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.regionRepositoryProvider = regionRepositoryProvider;
    }

    @Override
    public void injectMembers(TotalRankFragmentFragment instance) {
        // Rejects a null fragment before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // regionRepository is passed to TotalRankAdapter in bindViews, so injection must finish before
        // the fragment binds its views.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.regionRepository = regionRepositoryProvider.get();
    }

    /**
     * Returns a new injector on each call; it keeps no shared state beyond the providers passed
     * in.
     */
    public static MembersInjector<TotalRankFragmentFragment> create(Provider<EventBus> eventBusProvider,
                                                                    Provider<Resources> resourcesProvider,
                                                                    Provider<RegionRepository> regionRepositoryProvider) {
        return new TotalRankModule(eventBusProvider, resourcesProvider, regionRepositoryProvider);
    }

    /**
     * Like injectRegionRepository, this sets one field and has no null check.
     */
    public static void injectEventBus(TotalRankFragmentFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    /**
     * Sets only resources from the provider and leaves the other two fields untouched.
     */
    public static void injectResources(TotalRankFragmentFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    /**
     * Sets only regionRepository, with no null check on instance.
     */
    public static void injectRegionRepository(TotalRankFragmentFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
        instance.regionRepository = regionRepositoryProvider.get();
    }
}
