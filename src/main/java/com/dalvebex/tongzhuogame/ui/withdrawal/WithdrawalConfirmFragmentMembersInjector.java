/*
 * Injects an EventBus and a Resources object into a WithdrawalConfirmFragment by writing its
 * package-visible fields. injectMembers sets both fields, while the static injectEventBus and
 * injectResources helpers each set one field on an existing fragment.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawalConfirmFragmentMembersInjector
    implements MembersInjector<WithdrawalConfirmFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public WithdrawalConfirmFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(WithdrawalConfirmFragment instance) {
    // The null check comes first, so neither provider is consulted when there is nothing to inject
    // into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<WithdrawalConfirmFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new WithdrawalConfirmFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Unlike injectMembers, the single-field helpers do not check for null and fail at the field
   * assignment.
   */
  public static void injectEventBus(
      WithdrawalConfirmFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      WithdrawalConfirmFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
