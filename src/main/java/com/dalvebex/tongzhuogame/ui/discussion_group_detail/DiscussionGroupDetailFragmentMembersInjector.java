/*
 * Writes an EventBus and Android Resources into a DiscussionGroupDetailFragment's eventBus and
 * resources fields. The providers are kept from construction, and injectMembers reads both of them
 * on every call. The two static helpers each set one field from a provider the caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupDetailFragmentMembersInjector implements MembersInjector<DiscussionGroupDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public DiscussionGroupDetailFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<DiscussionGroupDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new DiscussionGroupDetailFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(DiscussionGroupDetailFragment instance) {
    // A null fragment throws NullPointerException and no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Single-field helper: it queries the provider passed in, not the one held by this injector, and
   * leaves resources untouched.
   */
  public static void injectEventBus(DiscussionGroupDetailFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(DiscussionGroupDetailFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
