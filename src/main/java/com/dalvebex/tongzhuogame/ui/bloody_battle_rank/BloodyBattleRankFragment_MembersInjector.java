/*
 * Sets the event bus, resources and coin flag on the rank fragment from providers kept since
 * construction. injectMembers reads each provider once and writes the three fields in that order.
 * The static create is a plain alternative to the constructor. Each static injectX method sets one
 * field on its own from the provider it is given.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleRankFragment_MembersInjector implements MembersInjector<BloodyBattleRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Boolean> isCoinProvider;

  public BloodyBattleRankFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<Boolean> isCoinProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.isCoinProvider = isCoinProvider;
  }

  public static MembersInjector<BloodyBattleRankFragment> create(
      Provider<EventBus> eventBusProvider, 
      Provider<Resources> resourcesProvider, 
      Provider<Boolean> isCoinProvider) {
    return new BloodyBattleRankFragment_MembersInjector(eventBusProvider, resourcesProvider, isCoinProvider);
  }

  @Override
  public void injectMembers(BloodyBattleRankFragment instance) {
    // A null fragment is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.isCoin = isCoinProvider.get();
  }

  /**
   * Single-field helper that needs no injector instance and calls get() on every use.
   */
  public static void injectEventBus(BloodyBattleRankFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(BloodyBattleRankFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectIsCoin(BloodyBattleRankFragment instance, Provider<Boolean> isCoinProvider) {
    instance.isCoin = isCoinProvider.get();
  }
}
