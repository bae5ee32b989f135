package com.dalvebex.tongzhuogame.ui.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects only eventBus into a HomeFightGamesFragment.
 */
public final class HomeFightGamesFragmentMembersInjector implements MembersInjector<HomeFightGamesFragment> {
  private final Provider<EventBus> eventBus;

  public HomeFightGamesFragmentMembersInjector(Provider<EventBus> eventBus) {
    this.eventBus = eventBus;
  }

  public static MembersInjector<HomeFightGamesFragment> create(Provider<EventBus> eventBus) {
    return new HomeFightGamesFragmentMembersInjector(eventBus);}

  @Override
  public void injectMembers(HomeFightGamesFragment instance) {
    // Null is rejected before eventBus.get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
  }

  public static void injectEventBus(HomeFightGamesFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }
}
