/*
 * Sets the fragment's injected EventBus and Resources fields from the two providers given at
 * construction. injectMembers rejects a null fragment and then assigns both fields. The static
 * injectEventBus and injectResources each set one field without a null check. create is a static
 * factory equivalent to the constructor.
 */
package com.dalvebex.tongzhuogame.ui.balance_detail;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BalanceDetailFragment_MembersInjector implements MembersInjector<BalanceDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public BalanceDetailFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<BalanceDetailFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new BalanceDetailFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(BalanceDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every injectMembers call asks both providers for a value, so whether fragments share
    // instances depends on how those providers are scoped.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(BalanceDetailFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(BalanceDetailFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
