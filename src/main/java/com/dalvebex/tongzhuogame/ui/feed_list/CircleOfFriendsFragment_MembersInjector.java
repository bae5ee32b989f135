/*
 * Dagger members injector for CircleOfFriendsFragment: it holds three providers and, on each
 * injectMembers call, takes one EventBus, one Gson and one Resources from them and writes them
 * into the fragment's fields. The static inject methods do the same for a single field.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class CircleOfFriendsFragment_MembersInjector
    implements MembersInjector<CircleOfFriendsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public CircleOfFriendsFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<CircleOfFriendsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider) {
    return new CircleOfFriendsFragment_MembersInjector(
        eventBusProvider, gsonProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(CircleOfFriendsFragment instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Unlike injectMembers, these per-field setters have no null check, so with a null instance the
   * provider is still called and the field store then throws NullPointerException.
   */
  public static void injectEventBus(
      CircleOfFriendsFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(CircleOfFriendsFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(
      CircleOfFriendsFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
