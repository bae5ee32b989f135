/*
 * Fills the eventBus and resources fields of EditSignatureFragment from their providers.
 * injectMembers rejects a null target and then sets both fields. The static inject methods set one
 * field each, and create wraps the two providers in a new injector.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditSignatureFragment_MembersInjector implements MembersInjector<EditSignatureFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public EditSignatureFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(EditSignatureFragment instance) {
    // The null check runs before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<EditSignatureFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new EditSignatureFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Single-field setters with no null check on instance; each reads its provider once.
   */
  public static void injectEventBus(EditSignatureFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(EditSignatureFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
