package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills eventBus, resources and rankHelper of TotalRankFragmentFragment.
 */
public final class TotalRankModule implements MembersInjector<TotalRankFragmentFragment> {

    private final Provider<EventBus> eventBusProvider;

    private final Provider<Resources> resourcesProvider;

    private final Provider<RegionRepository> rankHelperProvider;

    public TotalRankModule(Provider<EventBus> eventBusProvider,
                           Provider<Resources> resourcesProvider,
                           Provider<RegionRepository> rankHelperProvider) {
        this.eventBusProvider = eventBusProvider;
        this.resourcesProvider = resourcesProvider;
        this.rankHelperProvider = rankHelperProvider;
    }

    @Override
    public void injectMembers(TotalRankFragmentFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // rankHelper is passed to TotalRankAdapter in bindViews, so injection must finish before
        // the fragment binds its views.
        instance.eventBus = eventBusProvider.get();
        instance.resources = resourcesProvider.get();
        instance.rankHelper = rankHelperProvider.get();
    }

    public static MembersInjector<TotalRankFragmentFragment> create(Provider<EventBus> eventBusProvider,
                                                                    Provider<Resources> resourcesProvider,
                                                                    Provider<RegionRepository> rankHelperProvider) {
        return new TotalRankModule(eventBusProvider, resourcesProvider, rankHelperProvider);
    }

    public static void injectEventBus(TotalRankFragmentFragment instance, Provider<EventBus> eventBusProvider) {
        instance.eventBus = eventBusProvider.get();
    }

    public static void injectResources(TotalRankFragmentFragment instance, Provider<Resources> resourcesProvider) {
        instance.resources = resourcesProvider.get();
    }

    /**
     * Sets only rankHelper, with no null check on instance.
     */
    public static void injectRankHelper(TotalRankFragmentFragment instance, Provider<RegionRepository> rankHelperProvider) {
        instance.rankHelper = rankHelperProvider.get();
    }
}
