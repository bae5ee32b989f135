/*
 * Assigns a FamilyRoleManagerFragment's eventBus and resources fields from their providers, either
 * both through injectMembers or singly through the static helpers. Direct assignment requires both
 * fields to be non-private.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyRoleManagerFragmentMembersInjector implements MembersInjector<FamilyRoleManagerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public FamilyRoleManagerFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FamilyRoleManagerFragment instance) {
    // Null is rejected with NullPointerException before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<FamilyRoleManagerFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new FamilyRoleManagerFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(FamilyRoleManagerFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Each call asks the provider again and overwrites the resources field with the result.
   */
  public static void injectResources(FamilyRoleManagerFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
