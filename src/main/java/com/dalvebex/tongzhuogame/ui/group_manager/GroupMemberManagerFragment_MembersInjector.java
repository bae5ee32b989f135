/*
 * Dagger members injector that fills the fragment's eventBus and resources fields from providers.
 */
package com.dalvebex.tongzhuogame.ui.group_manager;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupMemberManagerFragment_MembersInjector implements MembersInjector<GroupMemberManagerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Holds the providers; each injection fetches values from them rather than storing instances.
   */
  public GroupMemberManagerFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
      this.eventBusProvider = eventBusProvider;
      this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupMemberManagerFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new GroupMemberManagerFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Static helpers set a single field from its provider, for injecting one member apart from the
   * rest.
   */
  public static void injectResources(GroupMemberManagerFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Rejects a null target, then pulls a value from each provider on every call.
   */
  @Override
  public void injectMembers(GroupMemberManagerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(GroupMemberManagerFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
