/*
 * Injects an EventBus and Resources into an OnlineFragment's fields from two providers.
 * injectMembers sets both fields and rejects a null fragment, while the two static helpers each
 * set one field from its provider.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OnlineFragmentMembersInjector implements MembersInjector<OnlineFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public OnlineFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }
  @Override
  public void injectMembers(OnlineFragment instance) {
    // Fails fast with a message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<OnlineFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new OnlineFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Sets only the event bus, with no null check on the fragment.
   */
  public static void injectEventBus(OnlineFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      OnlineFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
