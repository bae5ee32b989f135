/*
 * Sets the eventBus and resources fields of a GroupIntroductionFragment from two providers
 * captured at construction. injectMembers assigns both, while the static helpers set one field
 * each without an injector instance.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupIntroductionFragment_MembersInjector
        implements MembersInjector<GroupIntroductionFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public GroupIntroductionFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupIntroductionFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new GroupIntroductionFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GroupIntroductionFragment instance) {
    // A null fragment is rejected with NullPointerException before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set eventBus first, then resources; each injection calls get() again, so sharing
    // depends on the provider's scope.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(GroupIntroductionFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(GroupIntroductionFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
