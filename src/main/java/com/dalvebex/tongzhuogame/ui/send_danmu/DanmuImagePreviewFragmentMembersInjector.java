/*
 * Fills the eventBus and resources fields of a DanmuImagePreviewFragment from two providers. The
 * providers are fixed at construction. injectMembers() reads each provider once per call and
 * assigns the result. The static inject methods set a single field from a provider the caller
 * passes in.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DanmuImagePreviewFragmentMembersInjector
    implements MembersInjector<DanmuImagePreviewFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public DanmuImagePreviewFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<DanmuImagePreviewFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider) {
    return new DanmuImagePreviewFragmentMembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(DanmuImagePreviewFragment instance) {
    // A null fragment fails here with a NullPointerException before either provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * This static variant has no null check, so a null instance fails on the field write instead.
   */
  public static void injectEventBus(
      DanmuImagePreviewFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      DanmuImagePreviewFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
