/*
 * Fills an EditVoiceFragment's eventBus and resources fields from two Dagger providers. The
 * providers are stored at construction, and each injectMembers call asks both of them for a value
 * and assigns the results to the fragment's fields. The static inject helpers each set a single
 * field without the null check.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditVoiceFragment_MembersInjector implements MembersInjector<EditVoiceFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public EditVoiceFragment_MembersInjector(
          Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(EditVoiceFragment instance) {
    // A null target is rejected before either provider is queried, so neither provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Static creation point that only wraps the constructor, with the same two providers in the same
   * order.
   */
  public static MembersInjector<EditVoiceFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new EditVoiceFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Sets just the event bus; the caller must pass a non-null fragment, since there is no guard
   * here.
   */
  public static void injectEventBus(
      EditVoiceFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
          EditVoiceFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
