/*
 * Sets the eventBus field of TeenagerModePasswordFragment from a provider, either through an
 * instance made by create or through the static injectEventBus.
 */
package com.dalvebex.tongzhuogame.ui.teenager_mode;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TeenagerModePasswordFragment_MembersInjector implements MembersInjector<TeenagerModePasswordFragment> {
  private final Provider<EventBus> eventBusProvider;

  public TeenagerModePasswordFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TeenagerModePasswordFragment> create(Provider<EventBus> eventBusProvider) {
    return new TeenagerModePasswordFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(TeenagerModePasswordFragment instance) {
    // A null target fails here with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get again on every injection, so the provider decides whether fragments share one bus.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(TeenagerModePasswordFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
