/*
 * Dagger MembersInjector that sets a BloodyBattleFragment's event bus and coin-mode flag, reading
 * each provider afresh on every injectMembers call. The static helpers fill either field alone,
 * using the same mapping.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleFragmentMembersInjector implements MembersInjector<BloodyBattleFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Boolean> coinModeProvider;

  public BloodyBattleFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Boolean> coinModeProvider) {
    this.eventBusProvider = eventBusProvider;
    this.coinModeProvider = coinModeProvider;
  }

  @Override
  public void injectMembers(BloodyBattleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // Unboxing the provided Boolean means a null coin-mode value throws, after eventBus has
    // already been assigned.
    instance.coinMode = coinModeProvider.get().booleanValue();
  }

  public static MembersInjector<BloodyBattleFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Boolean> coinModeProvider) {
    return new BloodyBattleFragmentMembersInjector(eventBusProvider, coinModeProvider);
  }

  public static void injectEventBus(BloodyBattleFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectCoinMode(BloodyBattleFragment instance, Provider<Boolean> coinModeProvider) {
    instance.coinMode = coinModeProvider.get().booleanValue();
  }
}
