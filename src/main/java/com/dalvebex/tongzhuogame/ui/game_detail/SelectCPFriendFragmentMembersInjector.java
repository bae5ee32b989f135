/*
 * Sets the eventBus and resources fields of a SelectCPFriendFragment from two providers.
 * injectMembers throws NullPointerException on a null fragment, then assigns eventBus before
 * resources. The static methods each set one field from a provider given by the caller, without
 * needing an injector.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectCPFriendFragmentMembersInjector implements MembersInjector<SelectCPFriendFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public SelectCPFriendFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(SelectCPFriendFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // The Resources come from the provider rather than from the fragment itself, so this
    // assignment does not depend on the fragment being attached.
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<SelectCPFriendFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new SelectCPFriendFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectResources(
      SelectCPFriendFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(SelectCPFriendFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
