/*
 * Injects the single EventBus field of a HomeFightGamesFragment. injectMembers rejects a null
 * target and then assigns eventBus from the provider; injectEventBus makes the same assignment
 * with no null check.
 */
package com.dalvebex.tongzhuogame.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeFightGamesFragmentMembersInjector implements MembersInjector<HomeFightGamesFragment> {
  private final Provider<EventBus> eventBusProvider;

  public HomeFightGamesFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HomeFightGamesFragment> create(Provider<EventBus> eventBusProvider) {
    return new HomeFightGamesFragmentMembersInjector(eventBusProvider);}

  @Override
  public void injectMembers(HomeFightGamesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() afresh on each injection; whether fragments share one bus depends on the
    // provider's scope.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(HomeFightGamesFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
