/*
 * Fills the eventBus and resources fields of EditProfileFragment from their providers.
 * injectMembers rejects a null target and then sets both fields. The static inject methods set one
 * field each, and create wraps the two providers in a new injector.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public EditProfileFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    // Failing here gives a clear message before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new EditProfileFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Single-field setters with no null check; they let callers inject one field without building
   * the whole injector.
   */
  public static void injectEventBus(EditProfileFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(EditProfileFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
