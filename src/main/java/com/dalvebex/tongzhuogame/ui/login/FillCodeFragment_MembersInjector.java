/*
 * Fills the eventBus field of a FillCodeFragment from a Provider, through either the
 * MembersInjector interface or the static helper. create only wraps the provider. Each injection
 * calls get once, so the provider decides whether fragments share one bus.
 */
package com.dalvebex.tongzhuogame.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FillCodeFragment_MembersInjector implements MembersInjector<FillCodeFragment> {
  private final Provider<EventBus> eventBusProvider;

  public FillCodeFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FillCodeFragment> create(Provider<EventBus> eventBusProvider) {
    return new FillCodeFragment_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(FillCodeFragment instance) {
    // A null instance fails at once with a NullPointerException, so no field is half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(FillCodeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
