/*
 * Assigns the EventBus and Resources fields of a FeedVoiceRecordFragment from their providers.
 * Each field is read from its provider once per injection. create wraps the constructor, and the
 * two static methods set one field each.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedVoiceRecordFragmentMembersInjector
    implements MembersInjector<FeedVoiceRecordFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public FeedVoiceRecordFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(FeedVoiceRecordFragment instance) {
    // A null target throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // eventBus is set before resources, and each value comes from a separate get() call.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<FeedVoiceRecordFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new FeedVoiceRecordFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * Sets eventBus alone and leaves resources untouched.
   */
  public static void injectEventBus(FeedVoiceRecordFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(FeedVoiceRecordFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
