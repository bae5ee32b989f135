/*
 * Dagger Factory whose get call builds a new BloodyBattleGameRulePresenter from the provided event
 * bus, applies the held MembersInjector to it and returns the result. create only wraps its two
 * arguments; no provider is read until get runs, and nothing is cached between calls.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleGameRulePresenterFactory implements Factory<BloodyBattleGameRulePresenter> {
  private final MembersInjector<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  public BloodyBattleGameRulePresenterFactory(
      MembersInjector<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterMembersInjector,
      Provider<EventBus> eventBusProvider) {
    this.bloodyBattleGameRulePresenterMembersInjector = bloodyBattleGameRulePresenterMembersInjector;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public BloodyBattleGameRulePresenter get() {
    // The presenter constructor is package-private, so this factory has to stay in the same
    // package.
    return MembersInjectors.injectMembers(
        bloodyBattleGameRulePresenterMembersInjector, new BloodyBattleGameRulePresenter(eventBusProvider.get()));
  }

  public static Factory<BloodyBattleGameRulePresenter> create(
      MembersInjector<BloodyBattleGameRulePresenter> bloodyBattleGameRulePresenterMembersInjector,
      Provider<EventBus> eventBusProvider) {
    return new BloodyBattleGameRulePresenterFactory(bloodyBattleGameRulePresenterMembersInjector, eventBusProvider);
  }
}
