/*
 * Populates a FamilyRoleFragment's eventBus and resources fields by direct assignment from two
 * providers; the static helpers set one field each so callers can inject them separately. The
 * fields therefore cannot be private in the fragment.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyRoleFragmentMembersInjector implements MembersInjector<FamilyRoleFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public FamilyRoleFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FamilyRoleFragment instance) {
    // A null fragment throws NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<FamilyRoleFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new FamilyRoleFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(FamilyRoleFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Reassigns the field on every call with whatever the provider returns at that moment.
   */
  public static void injectResources(FamilyRoleFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
