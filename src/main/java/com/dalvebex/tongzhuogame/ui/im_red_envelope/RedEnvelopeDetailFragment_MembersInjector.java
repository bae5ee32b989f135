/*
 * Sets the eventBus and resources fields of a RedEnvelopeDetailFragment from the two Providers
 * given at construction. injectMembers fills both fields in that order. The static injectEventBus
 * and injectResources each fill one field from a provider the caller supplies, with no injector
 * instance needed.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class RedEnvelopeDetailFragment_MembersInjector
    implements MembersInjector<RedEnvelopeDetailFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public RedEnvelopeDetailFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<RedEnvelopeDetailFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new RedEnvelopeDetailFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(RedEnvelopeDetailFragment instance) {
    // Rejects a null fragment before either provider is called, so no value is requested for an
    // injection that cannot happen.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  /**
   * No null check here: a null instance throws only when the field is written.
   */
  public static void injectEventBus(
      RedEnvelopeDetailFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(
      RedEnvelopeDetailFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
