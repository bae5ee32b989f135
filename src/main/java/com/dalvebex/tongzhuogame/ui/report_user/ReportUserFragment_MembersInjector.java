/*
 * Sets the fragment's eventBus and resources fields from two providers. injectMembers fills both
 * fields in one call and rejects a null fragment. The static inject methods set one field each and
 * have no null check. Each call asks its provider again, so a field gets whatever the provider
 * returns at that moment.
 */
package com.dalvebex.tongzhuogame.ui.report_user;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReportUserFragment_MembersInjector implements MembersInjector<ReportUserFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public ReportUserFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<ReportUserFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new ReportUserFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(ReportUserFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * Writes only eventBus. A null instance fails with a NullPointerException on the field write,
   * not on a check.
   */
  public static void injectEventBus(
      ReportUserFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      ReportUserFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
