/*
 * Sets the eventBus and resources fields of a FamilyListFragment from two providers, either both
 * together through injectMembers or one at a time through the static helpers. The fields are
 * assigned directly, so both must stay non-private in the fragment.
 */
package com.dalvebex.tongzhuogame.ui.family;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyListFragmentMembersInjector implements MembersInjector<FamilyListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public FamilyListFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FamilyListFragment instance) {
    // Fails fast on null, so no provider is queried for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<FamilyListFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new FamilyListFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Each static helper reads its provider again on every call and overwrites the field with the
   * result.
   */
  public static void injectEventBus(FamilyListFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(FamilyListFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
