/*
 * Injects an EventBus and a Resources object into a WithdrawalFragment by writing its
 * package-visible fields. injectMembers sets both fields after a null check, while the static
 * single-field helpers set one field each on an existing fragment.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawalFragmentMembersInjector implements MembersInjector<WithdrawalFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public WithdrawalFragmentMembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public void injectMembers(WithdrawalFragment instance) {
    // The null check runs before any provider is resolved, so a null fragment triggers no
    // dependency lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static MembersInjector<WithdrawalFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new WithdrawalFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  /**
   * These helpers skip the null check that injectMembers performs, so a null fragment fails on the
   * field write.
   */
  public static void injectEventBus(
      WithdrawalFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      WithdrawalFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
