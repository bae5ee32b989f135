/*
 * Sets the eventBus and resources fields of a ContributionFragment. injectMembers rejects a null
 * fragment, then reads each provider once and writes the result into the matching field, so both
 * fields stay unset until this runs. The static injectEventBus and injectResources do the same for
 * one field each and need no injector instance.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ContributionFragmentMembersInjector implements MembersInjector<ContributionFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public ContributionFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ContributionFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new ContributionFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ContributionFragment instance) {
    // Checked before either provider is read, so a null target causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(ContributionFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(ContributionFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
