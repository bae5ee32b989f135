/*
 * Keeps the four providers handed to the constructor or to create and reads them only when
 * injectMembers runs. Each read is a get() call, so the provider's own binding decides whether the
 * fragment receives a shared instance or a new one. Fields are written in a fixed order: event
 * bus, resources, region repository, coin flag. The static injectX methods do the same for one
 * field at a time and need no injector object, only the provider.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the event bus, resources, region repository and coin-mode flag on the fragment.
 */
public final class KnockoutTotalRankFragment_MembersInjector implements MembersInjector<KnockoutTotalRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<Boolean> isCoinProvider;

  public KnockoutTotalRankFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<RegionRepository> regionRepositoryProvider, 
      Provider<Boolean> isCoinProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.isCoinProvider = isCoinProvider;
  }

  public static MembersInjector<KnockoutTotalRankFragment> create(
      Provider<EventBus> eventBusProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<RegionRepository> regionRepositoryProvider, 
      Provider<Boolean> isCoinProvider) {
    return new KnockoutTotalRankFragment_MembersInjector(eventBusProvider, resourcesProvider, regionRepositoryProvider, isCoinProvider);
  }

  @Override
  public void injectMembers(KnockoutTotalRankFragment instance) {
    // The null check comes first, so a null fragment never causes any provider to be read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every assignment calls get() at injection time, not at construction, so values reflect the
    // providers' state when injection happens.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.regionRepository = regionRepositoryProvider.get();
    instance.isCoin = isCoinProvider.get();
  }

  public static void injectEventBus(KnockoutTotalRankFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(KnockoutTotalRankFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Lets the region repository be set on its own, for example when only that dependency has to be
   * supplied.
   */
  public static void injectRegionRepository(KnockoutTotalRankFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }

  /**
   * Sets the coin flag alone from a fresh get() on the given provider.
   */
  public static void injectIsCoin(KnockoutTotalRankFragment instance, Provider<Boolean> isCoinProvider) {
    instance.isCoin = isCoinProvider.get();
  }
}
