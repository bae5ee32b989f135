/*
 * Sets the EventBus and Resources fields of a BindPhoneAndIdCardFragment from two providers, so
 * Dagger can inject a fragment that already exists. injectMembers rejects null, then assigns
 * EventBus before Resources; the static helpers each assign one field and do no null check.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BindPhoneAndIdCardFragmentMembersInjector
    implements MembersInjector<BindPhoneAndIdCardFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public BindPhoneAndIdCardFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(BindPhoneAndIdCardFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether repeated injections share an object
    // depends on that provider's scope.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<BindPhoneAndIdCardFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new BindPhoneAndIdCardFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(
      BindPhoneAndIdCardFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      BindPhoneAndIdCardFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
