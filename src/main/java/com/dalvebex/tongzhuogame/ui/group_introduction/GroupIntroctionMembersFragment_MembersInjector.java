/*
 * Sets the fragment's eventBus and resources fields from the two providers passed to the
 * constructor. injectMembers assigns both fields after rejecting a null instance, while the two
 * static helpers each assign a single field from a provider passed in. Each assignment calls get()
 * on its provider separately, so sharing of the injected objects depends on how the providers are
 * scoped.
 */
package com.dalvebex.tongzhuogame.ui.group_introduction;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GroupIntroctionMembersFragment_MembersInjector implements MembersInjector<GroupIntroctionMembersFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Resources> resourcesProvider;

  public GroupIntroctionMembersFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GroupIntroctionMembersFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new GroupIntroctionMembersFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GroupIntroctionMembersFragment instance) {
    // The null check runs first, so a null fragment fails with a descriptive message before any
    // provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(GroupIntroctionMembersFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(GroupIntroctionMembersFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
