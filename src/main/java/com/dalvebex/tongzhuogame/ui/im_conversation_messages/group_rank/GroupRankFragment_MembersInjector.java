/*
 * Fills GroupRankFragment's injected event bus and Resources from their providers. The fragment's
 * initView calls this through the component, before bindViews runs. A null fragment is rejected
 * with a NullPointerException. The static helpers set a single field each.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.group_rank;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupRankFragment_MembersInjector implements MembersInjector<GroupRankFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public GroupRankFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupRankFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new GroupRankFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GroupRankFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(GroupRankFragment instance,
      Provider<EventBus> eventBusProvider) {
    // Sets only the event bus; Resources is left as it was.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(GroupRankFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
