/*
 * Fills an AllGamesTabFragment's eventBus and resources fields from two providers. injectMembers
 * sets both at once, and the static helpers set one at a time. Every call goes back to the
 * provider's get() instead of reusing an earlier value.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllGamesTabMembersInjector implements MembersInjector<AllGamesTabFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public AllGamesTabMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<AllGamesTabFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new AllGamesTabMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(AllGamesTabFragment instance) {
    // Throws NullPointerException before either provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Unlike injectMembers, the single-field helpers do not check the fragment for null.
   */
  public static void injectEventBus(AllGamesTabFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(AllGamesTabFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
