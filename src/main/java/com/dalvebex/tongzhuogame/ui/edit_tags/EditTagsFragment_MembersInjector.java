/*
 * Sets the EventBus and Resources fields of an EditTagsFragment from two stored providers, either
 * together through injectMembers or one at a time through the static helpers.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditTagsFragment_MembersInjector implements MembersInjector<EditTagsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public EditTagsFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<EditTagsFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new EditTagsFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(EditTagsFragment instance) {
    // A null target fails immediately, before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Sets only eventBus and leaves resources unchanged.
   */
  public static void injectEventBus(
      EditTagsFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only resources and leaves eventBus unchanged.
   */
  public static void injectResources(
      EditTagsFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
