/*
 * Sets the eventBus and resources fields of a SendRedEnvelopeFragment from the two Providers held
 * since construction. injectMembers writes both fields, eventBus first. The static injectEventBus
 * and injectResources each write a single field from a provider the caller passes in, without an
 * injector object.
 */
package com.dalvebex.tongzhuogame.ui.im_red_envelope;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendRedEnvelopeFragment_MembersInjector
    implements MembersInjector<SendRedEnvelopeFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public SendRedEnvelopeFragment_MembersInjector(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<SendRedEnvelopeFragment> create(
      Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new SendRedEnvelopeFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(SendRedEnvelopeFragment instance) {
    // A null fragment is refused up front, before either provider produces a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(
      SendRedEnvelopeFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * There is no null check on this path: a null instance throws only at the field assignment.
   */
  public static void injectResources(
      SendRedEnvelopeFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
