/*
 * Dagger members injector for SuperFeedsFragment that sets its eventBus, gson and resources
 * fields. The three providers are given at construction. injectMembers reads one value from each
 * on every call and assigns them in that order. There are no single-field helpers here, so all
 * three fields are always set together.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SuperFeedsFragmentMembersInjector implements MembersInjector<SuperFeedsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  public SuperFeedsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SuperFeedsFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider) {
    return new SuperFeedsFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SuperFeedsFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
  }
}
