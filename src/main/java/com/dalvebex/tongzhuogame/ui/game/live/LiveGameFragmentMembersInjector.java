/*
 * Sets the event bus field of LiveGameFragment from a provider. injectMembers rejects a null
 * target with a NullPointerException and then assigns the field. The static injectEventBus does
 * the same assignment from a provider passed per call, without the null check.
 */
package com.dalvebex.tongzhuogame.ui.game.live;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveGameFragmentMembersInjector implements MembersInjector<LiveGameFragment> {
  private final Provider<EventBus> eventBusProvider;

  public LiveGameFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<LiveGameFragment> create(
      Provider<EventBus> eventBusProvider) {
      return new LiveGameFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(LiveGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      LiveGameFragment instance, Provider<EventBus> eventBusProvider) {
      instance.eventBus = eventBusProvider.get();
  }
}
