/*
 * Injects the single eventBus field of a FamilyMemberFragment. injectMembers does this with a null
 * check, and the static injectEventBus does the same without one.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyMemberFragmentMembersInjector implements MembersInjector<FamilyMemberFragment> {
  private final Provider<EventBus> eventBusProvider;

  public FamilyMemberFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyMemberFragment instance) {
    // A null fragment raises NullPointerException before eventBusProvider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<FamilyMemberFragment> create(Provider<EventBus> eventBusProvider) {
    return new FamilyMemberFragmentMembersInjector(eventBusProvider);
  }

  /**
   * There is no null check here, so a null instance fails on the field write.
   */
  public static void injectEventBus(FamilyMemberFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
