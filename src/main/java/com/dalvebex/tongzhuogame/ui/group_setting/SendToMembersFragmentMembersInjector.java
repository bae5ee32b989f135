/*
 * Sets the eventBus and resources fields of a SendToMembersFragment from Dagger providers after
 * the fragment has been created. injectMembers sets both fields, and each static helper sets one
 * field from the provider passed to it.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendToMembersFragmentMembersInjector implements
    MembersInjector<SendToMembersFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public SendToMembersFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(SendToMembersFragment instance) {
    // The null check runs before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get is taken on each injection. Whether fragments share one bus therefore depends on
    // how the provider is scoped.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<SendToMembersFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new SendToMembersFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(
      SendToMembersFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      SendToMembersFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
