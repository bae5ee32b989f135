/*
 * Fills the EventBus field of a BindIdCardFragment from a provider, so Dagger can inject a
 * fragment whose instance already exists. injectMembers and the static injectEventBus helper make
 * the same assignment, but only injectMembers rejects a null fragment first.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BindIdCardFragmentMembersInjector implements MembersInjector<BindIdCardFragment> {
  private final Provider<EventBus> eventBusProvider;

  public BindIdCardFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(BindIdCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<BindIdCardFragment> create(Provider<EventBus> eventBusProvider) {
    return new BindIdCardFragmentMembersInjector(eventBusProvider);
  }

  public static void injectEventBus(
      BindIdCardFragment instance, Provider<EventBus> eventBusProvider) {
    // No null check here, so a null instance fails with a plain NullPointerException on the
    // assignment itself.
    instance.eventBus = eventBusProvider.get();
  }
}
