/*
 * Dagger MembersInjector that fills a BloodyBattleGameRuleFragment's event bus, resources and coin
 * flag from three providers. Each injectMembers call rejects a null fragment, then reads every
 * provider once, in declaration order. The static helpers fill a single field, using the same
 * mapping.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleGameRuleFragmentMembersInjector implements MembersInjector<BloodyBattleGameRuleFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Boolean> coinModeProvider;

  public BloodyBattleGameRuleFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> coinModeProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.coinModeProvider = coinModeProvider;
  }

  @Override
  public void injectMembers(BloodyBattleGameRuleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    // The coin-mode provider feeds the fragment field named coin, not coinMode, so a rename on
    // either side must keep this line and injectCoinMode in step. The value is unboxed, so the
    // provider must not return null.
    instance.coin = coinModeProvider.get().booleanValue();
  }

  public static MembersInjector<BloodyBattleGameRuleFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Boolean> coinModeProvider) {
    return new BloodyBattleGameRuleFragmentMembersInjector(eventBusProvider, resourcesProvider, coinModeProvider);
  }

  public static void injectEventBus(BloodyBattleGameRuleFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(BloodyBattleGameRuleFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Writes the same coin field as injectMembers but calls the provider again, so the two can
   * assign different values if the provider is unscoped.
   */
  public static void injectCoinMode(BloodyBattleGameRuleFragment instance, Provider<Boolean> coinModeProvider) {
    instance.coin = coinModeProvider.get().booleanValue();
  }
}
