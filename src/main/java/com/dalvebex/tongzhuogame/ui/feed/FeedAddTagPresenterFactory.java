/*
 * Fills the eventBus and resources fields of a FeedAddTagFragment from two providers.
 * injectMembers sets both fields after rejecting a null instance, while each static helper sets a
 * single field. create is a static shortcut for the constructor. get() is called on a provider at
 * every injection, so whether fragments share an instance depends on how that provider behaves.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import android.content.res.Resources;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

public final class FeedAddTagPresenterFactory implements MembersInjector<FeedAddTagFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public FeedAddTagPresenterFactory(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<FeedAddTagFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new FeedAddTagPresenterFactory(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(FeedAddTagFragment instance) {
    // A null target fails here with a clear message instead of on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * The static helpers have no null check, so a null instance fails with a NullPointerException on
   * the field write.
   */
  public static void injectEventBus(FeedAddTagFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      FeedAddTagFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
