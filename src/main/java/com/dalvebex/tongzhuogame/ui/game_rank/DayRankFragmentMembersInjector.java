/*
 * Fills the event bus, resources and locationResolver fields of a DayRankFragmentFragment from
 * three providers. injectMembers sets all three after a null check, and the static helpers set one
 * field each without it. The RegionRepository provider feeds the field named locationResolver,
 * both here and in injectRegionRepository, so renaming either side means updating both
 * assignments.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DayRankFragmentMembersInjector implements MembersInjector<DayRankFragmentFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public DayRankFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<RegionRepository> regionRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public void injectMembers(DayRankFragmentFragment instance) {
    // Rejecting null before any provider is consulted means no get() runs for a failed call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.locationResolver = regionRepositoryProvider.get();
  }

  public static MembersInjector<DayRankFragmentFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<RegionRepository> regionRepositoryProvider) {
    return new DayRankFragmentMembersInjector(eventBusProvider, resourcesProvider, regionRepositoryProvider);
  }

  public static void injectEventBus(DayRankFragmentFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(DayRankFragmentFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Targets the same locationResolver field that injectMembers sets, not a field named after the
   * repository.
   */
  public static void injectRegionRepository(DayRankFragmentFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
    instance.locationResolver = regionRepositoryProvider.get();
  }
}
