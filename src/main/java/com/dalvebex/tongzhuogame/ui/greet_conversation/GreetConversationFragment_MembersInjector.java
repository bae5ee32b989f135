/*
 * Assigns GreetConversationFragment's two injectable fields, the event bus and Resources, from the
 * providers it was built with. injectMembers sets both in one call. The static helpers each set
 * just one field from a provider passed in.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GreetConversationFragment_MembersInjector implements MembersInjector<GreetConversationFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public GreetConversationFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<GreetConversationFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new GreetConversationFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(GreetConversationFragment instance) {
    // A null instance fails here before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Sets only the event bus field, using the same assignment as injectMembers.
   */
  public static void injectEventBus(
      GreetConversationFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only the Resources field, using the same assignment as injectMembers.
   */
  public static void injectResources(
      GreetConversationFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
