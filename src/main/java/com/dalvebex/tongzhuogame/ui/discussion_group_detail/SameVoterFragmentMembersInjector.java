/*
 * Writes an EventBus into a SameVoterFragment's eventBus field, from the held provider when
 * injectMembers runs or from a caller-passed provider in injectEventBus.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SameVoterFragmentMembersInjector implements MembersInjector<SameVoterFragment> {
  private final Provider<EventBus> eventBusProvider;

  public SameVoterFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SameVoterFragment> create(
      Provider<EventBus> eventBusProvider) {
    return new SameVoterFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(SameVoterFragment instance) {
    // A null fragment throws NullPointerException and the provider is never queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Reads the provider given as an argument, not the injector's own.
   */
  public static void injectEventBus(SameVoterFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
