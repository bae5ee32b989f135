/*
 * Fills the injectable fields of a MyCPRankFragment from three providers: the event bus, the
 * resources and the region repository. injectMembers rejects a null fragment, then runs the three
 * static setters in a fixed order. The setters are public, so one field can also be set on its
 * own. Each setter calls its provider's get() at injection time, so whether the fragment gets a
 * shared or a new object depends on the provider passed in.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.content.res.Resources;

import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyCPRankFragmentMembersInjector implements MembersInjector<MyCPRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  public MyCPRankFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
  }

  public static MembersInjector<MyCPRankFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider,
      Provider<RegionRepository> regionRepositoryProvider) {
    return new MyCPRankFragmentMembersInjector(
        eventBusProvider, resourcesProvider, regionRepositoryProvider);
  }

  @Override
  public void injectMembers(MyCPRankFragment instance) {
    // Fails before any provider is touched, so a null fragment never triggers provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    injectEventBus(instance, eventBusProvider);
    injectResources(instance, resourcesProvider);
    injectRegionRepository(instance, regionRepositoryProvider);
  }

  public static void injectEventBus(
      MyCPRankFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      MyCPRankFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectRegionRepository(
      MyCPRankFragment instance, Provider<RegionRepository> regionRepositoryProvider) {
    // The region repository is stored in the field named userInfoRepo.
    instance.userInfoRepo = regionRepositoryProvider.get();
  }
}
