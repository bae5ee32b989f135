/*
 * Injects the event bus and Resources fields of SelectFriendFragment from two providers.
 * injectMembers rejects a null fragment and then sets both fields. The static helpers each set one
 * field, for callers that inject members piecemeal.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectFriendPresenterFactory implements MembersInjector<SelectFriendFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public SelectFriendPresenterFactory(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SelectFriendFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new SelectFriendPresenterFactory(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SelectFriendFragment instance) {
    // Checked before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    // resources must be set before updateFriendCount runs, since it formats the friend count text
    // with it.
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(SelectFriendFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(SelectFriendFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
