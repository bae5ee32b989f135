package com.dalvebex.tongzhuogame.ui.feed;

import android.content.res.Resources;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

/**
 * Member injector that fills the eventBus and resources fields of a FeedAddTagFragment.
 */
public final class FeedAddTagPresenterFactory implements MembersInjector<FeedAddTagFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Resources> resources;

  public FeedAddTagPresenterFactory(
      Provider<EventBus> eventBus, Provider<Resources> resources) {
    this.eventBus = eventBus;
    this.resources = resources;
  }

  public static MembersInjector<FeedAddTagFragment> create(
      Provider<EventBus> eventBus, Provider<Resources> resources) {
    return new FeedAddTagPresenterFactory(eventBus, resources);
  }

  @Override
  public void injectMembers(FeedAddTagFragment instance) {
    // A null target fails here with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both values come from the providers on every call; whether they are shared depends on the
    // providers' scope.
    instance.eventBus = eventBus.get();
    instance.resources = resources.get();
  }

  /**
   * Static helpers that set one field each.
   */
  public static void injectEventBus(FeedAddTagFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectResources(
      FeedAddTagFragment instance, Provider<Resources> resources) {
    instance.resources = resources.get();
  }
}
