/*
 * Sets the single eventBus field of a SelectCPFragment from a Provider. It does this either
 * through an injector instance that first rejects a null target, or through the static
 * injectEventBus.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectCPFragmentMembersInjector implements MembersInjector<SelectCPFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SelectCPFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SelectCPFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() per injection; the field must stay non-private for this package-level assignment.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SelectCPFragment> create(Provider<EventBus> eventBusProvider) {
    return new SelectCPFragmentMembersInjector(eventBusProvider);
  }

  public static void injectEventBus(SelectCPFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
