/*
 * Fills the two injected fields of LiveBattleGameFragment, the event bus and the resources, from
 * the providers given at construction. injectMembers sets both fields after rejecting a null
 * target. The two static methods each set one field from a provider passed in per call, so a
 * caller can set a field without holding an injector instance.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveBattleGameFragmentMembersInjector implements MembersInjector<LiveBattleGameFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public LiveBattleGameFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<LiveBattleGameFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
      return new LiveBattleGameFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(LiveBattleGameFragment instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      LiveBattleGameFragment instance, Provider<EventBus> eventBusProvider) {
      instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      LiveBattleGameFragment instance, Provider<Resources> resourcesProvider) {
      instance.resources = resourcesProvider.get();
  }
}
