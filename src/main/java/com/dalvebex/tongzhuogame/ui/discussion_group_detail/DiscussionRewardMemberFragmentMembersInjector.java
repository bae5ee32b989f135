/*
 * Writes an EventBus and Android Resources into a DiscussionRewardMemberFragment's eventBus and
 * resources fields. injectMembers reads both providers kept from construction on every call. The
 * two static helpers each set one field from a provider the caller passes in.
 */
package com.dalvebex.tongzhuogame.ui.discussion_group_detail;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DiscussionRewardMemberFragmentMembersInjector implements MembersInjector<DiscussionRewardMemberFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public DiscussionRewardMemberFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<DiscussionRewardMemberFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new DiscussionRewardMemberFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(DiscussionRewardMemberFragment instance) {
    // A null fragment throws NullPointerException and no field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(DiscussionRewardMemberFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Single-field helper that reads the caller's provider and leaves eventBus untouched.
   */
  public static void injectResources(DiscussionRewardMemberFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
