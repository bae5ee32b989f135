/*
 * Dagger members injector for SuperFeedsListFragment, setting its eventBus, gson and resources
 * fields. injectMembers takes one value from each of the three providers stored at construction
 * and assigns them in that order. No single-field helpers are offered, so the three fields are
 * always injected together on each call.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SuperFeedsListFragmentMembersInjector implements MembersInjector<SuperFeedsListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public SuperFeedsListFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SuperFeedsListFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    return new SuperFeedsListFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SuperFeedsListFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
