/*
 * Fills four fields of KnockoutWeeklyRankFragment from providers: the event bus, resources, the
 * region repository and the isCoin flag. injectMembers sets all four at once after a null check.
 * Each static inject method sets a single field from the provider passed to it, which lets a
 * caller inject one field without building this object. Every assignment calls its provider again,
 * so the fragment gets whatever the provider returns at that moment. create only wraps the
 * constructor.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class KnockoutWeeklyRankFragmentMembersInjector implements MembersInjector<KnockoutWeeklyRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  /**
   * Supplies the same isCoin value that the presenter factory passes to BloodyBattleRankPresenter,
   * so the fragment and its presenter can agree on coin mode when both draw from one provider.
   */
  private final Provider<Boolean> isCoinProvider;

  public KnockoutWeeklyRankFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<Boolean> isCoinProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.isCoinProvider = isCoinProvider;
  }

  public static MembersInjector<KnockoutWeeklyRankFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<Boolean> isCoinProvider) {
    return new KnockoutWeeklyRankFragmentMembersInjector(
        eventBusProvider, resourcesProvider, regionRepositoryProvider, isCoinProvider);
  }

  @Override
  public void injectMembers(KnockoutWeeklyRankFragment instance) {
    // A null fragment is rejected here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The four assignments do not depend on one another, so their order does not matter.
      instance.eventBus = eventBusProvider.get();
      instance.resources = resourcesProvider.get();
      instance.regionRepository = regionRepositoryProvider.get();
      instance.isCoin = isCoinProvider.get();
    }
  }

  /**
   * These static setters do not check the instance. A null instance ends in a NullPointerException
   * at the assignment.
   */
  public static void injectEventBus(
      KnockoutWeeklyRankFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      KnockoutWeeklyRankFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectRegionRepository(
      KnockoutWeeklyRankFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }

  public static void injectIsCoin(
      KnockoutWeeklyRankFragment instance, Provider<Boolean> isCoinProvider) {
    instance.isCoin = isCoinProvider.get();
  }
}
