/*
 * Dagger MembersInjector that fills a BloodyBattleEndFragment's event bus, resources and coin-mode
 * flag from three providers held since construction. injectMembers reads each provider once per
 * call, in a fixed order. The static helpers set one field at a time, using the same
 * provider-to-field mapping.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleEndFragmentMembersInjector implements MembersInjector<BloodyBattleEndFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Boolean> coinModeProvider;

  public BloodyBattleEndFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> coinModeProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.coinModeProvider = coinModeProvider;
  }

  @Override
  public void injectMembers(BloodyBattleEndFragment instance) {
    // Rejects a null fragment before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    // The boxed Boolean is unboxed here, so the coin-mode provider must never yield null. If it
    // does, a NullPointerException is thrown after eventBus and resources have already been set.
    instance.coinMode = coinModeProvider.get().booleanValue();
  }

  public static MembersInjector<BloodyBattleEndFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> coinModeProvider) {
    return new BloodyBattleEndFragmentMembersInjector(eventBusProvider, resourcesProvider, coinModeProvider);
  }

  /**
   * Each single-field helper calls its provider anew, so it can assign a different instance than
   * an earlier injectMembers call did.
   */
  public static void injectEventBus(BloodyBattleEndFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(BloodyBattleEndFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectCoinMode(BloodyBattleEndFragment instance, Provider<Boolean> coinModeProvider) {
    instance.coinMode = coinModeProvider.get().booleanValue();
  }
}
