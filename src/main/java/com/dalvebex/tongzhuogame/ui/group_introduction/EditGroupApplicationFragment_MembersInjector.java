/*
 * Fills the fragment's eventBus and resources fields from the two providers held since
 * construction. injectMembers sets both fields in one call and rejects a null instance, while the
 * two static helpers each set one field from a provider passed in. Every field value comes from
 * its own provider.get() call, so whether objects are shared depends on the provider.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditGroupApplicationFragment_MembersInjector implements MembersInjector<EditGroupApplicationFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public EditGroupApplicationFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<EditGroupApplicationFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new EditGroupApplicationFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(EditGroupApplicationFragment instance) {
    // The null check comes before any provider is asked for a value, so a null instance fails with
    // a clear message and no dependency is created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(EditGroupApplicationFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(EditGroupApplicationFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
