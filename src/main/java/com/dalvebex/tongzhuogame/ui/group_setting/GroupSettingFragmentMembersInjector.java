/*
 * Dagger member injector for GroupSettingFragment that takes an EventBus provider and a Resources
 * provider and assigns a newly resolved value from each to the fragment's eventBus and resources
 * fields. injectMembers performs both assignments. The static injectEventBus and injectResources
 * each perform one assignment on its own.
 */
package com.dalvebex.tongzhuogame.ui.group_setting;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupSettingFragmentMembersInjector implements MembersInjector<GroupSettingFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public GroupSettingFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(GroupSettingFragment instance) {
    // Throws with a descriptive message before touching either provider when the target is null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<GroupSettingFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new GroupSettingFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  public static void injectEventBus(
      GroupSettingFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      GroupSettingFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
