/*
 * Dagger members injector that fills an already built StarUserListFragment with its event bus and
 * resources, taking each from the provider given at construction. injectMembers sets both fields
 * in one call, while the two static helpers set one field each from a provider passed in. Every
 * assignment calls get() on the provider, so whether instances are shared depends on how that
 * provider is bound.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class StarUserListFragmentMembersInjector implements MembersInjector<StarUserListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public StarUserListFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<StarUserListFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new StarUserListFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(StarUserListFragment instance) {
    // Fails fast on null so a missing fragment surfaces here rather than as a later field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(StarUserListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(StarUserListFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
