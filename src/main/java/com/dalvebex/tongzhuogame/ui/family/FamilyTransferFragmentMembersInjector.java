/*
 * Sets a FamilyTransferFragment's eventBus and resources fields from two providers, either
 * together through injectMembers or separately through the static helpers. Both fields are
 * assigned directly, so neither may be private.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyTransferFragmentMembersInjector implements MembersInjector<FamilyTransferFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public FamilyTransferFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FamilyTransferFragment instance) {
    // A null fragment is refused with NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<FamilyTransferFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new FamilyTransferFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(FamilyTransferFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Overwrites resources with a fresh provider value on every call.
   */
  public static void injectResources(FamilyTransferFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
