/*
 * Fills the event bus, resources and region repository fields of a CurrentRankFragmentFragment
 * from three providers that are held since construction. injectMembers sets all three in one call
 * after a null check, while each static inject method sets a single field and has no such check.
 * Each assignment calls get() on its provider, so the fragment keeps whatever that provider
 * returns at injection time.
 */
package com.dalvebex.tongzhuogame.ui.game_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CurrentRankFragmentMembersInjector implements MembersInjector<CurrentRankFragmentFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public CurrentRankFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<RegionRepository> regionRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  @Override
  public void injectMembers(CurrentRankFragmentFragment instance) {
    // A null target fails here with an explicit message before any provider is consulted, so no
    // get() runs for a rejected call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.regionRepository = regionRepositoryProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor, but returns the MembersInjector
   * interface type.
   */
  public static MembersInjector<CurrentRankFragmentFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider, Provider<RegionRepository> regionRepositoryProvider) {
    return new CurrentRankFragmentMembersInjector(eventBusProvider, resourcesProvider, regionRepositoryProvider);
  }

  /**
   * Sets only eventBus. With no guard here, a null instance fails with NullPointerException at the
   * assignment.
   */
  public static void injectEventBus(CurrentRankFragmentFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(CurrentRankFragmentFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectRegionRepository(CurrentRankFragmentFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }
}
