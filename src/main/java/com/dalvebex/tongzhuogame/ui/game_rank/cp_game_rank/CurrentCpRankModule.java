/*
 * Fills the eventBus and resources fields of a CurrentCPRankFragment from two providers, calling
 * each provider on every injection. injectMembers rejects a null target with a
 * NullPointerException, while the static single-field helpers assume a non-null instance.
 * CurrentCPRankFragment.initView calls component.inject before it takes its presenter, so the
 * fields are set before getEventBus can read them.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CurrentCpRankModule implements MembersInjector<CurrentCPRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public CurrentCpRankModule(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CurrentCPRankFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new CurrentCpRankModule(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CurrentCPRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(CurrentCPRankFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(CurrentCPRankFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
