/*
 * Writes an EventBus and Android Resources into a DiscussionGroupMemberFragment's eventBus and
 * resources fields. injectMembers reads both providers kept from construction on every call. Each
 * static helper sets a single field from a provider the caller supplies.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionGroupMemberFragmentMembersInjector implements MembersInjector<DiscussionGroupMemberFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public DiscussionGroupMemberFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<DiscussionGroupMemberFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new DiscussionGroupMemberFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(DiscussionGroupMemberFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Uses only the provider passed in, and leaves resources untouched.
   */
  public static void injectEventBus(DiscussionGroupMemberFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(DiscussionGroupMemberFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
