/*
 * Fills the eventBus and resources fields of a CPGameRankFragment from two providers, calling each
 * provider on every injection. The static helpers set one field each and skip the null check that
 * injectMembers performs.
 */
package com.dalvebex.tongzhuogame.ui.game_rank.cp_game_rank;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CpRankModule implements MembersInjector<CPGameRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public CpRankModule(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CPGameRankFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new CpRankModule(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CPGameRankFragment instance) {
    // Rejecting null here makes the failure show at the injection point instead of at a later
    // field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields come from fresh provider calls, so the providers' own scope decides whether
    // instances are shared.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(CPGameRankFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(CPGameRankFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
