/*
 * Sets an EditMarriageFragment's two injected fields, eventBus and resources, each from its own
 * provider. injectMembers rejects a null fragment and then fetches one value from each provider
 * per call. create builds the injector, and each of the two static helpers sets one field.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditMarriageFragmentMembersInjector implements MembersInjector<EditMarriageFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public EditMarriageFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(EditMarriageFragment instance) {
    // A null target fails before either provider is asked, so neither field is left half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<EditMarriageFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new EditMarriageFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectResources(EditMarriageFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(EditMarriageFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
