/*
 * Fills the payment details fragment's event bus and resources fields from two providers kept
 * since construction. injectMembers sets both together. The static methods each set one field on
 * their own.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PaymentDetailsFragment_MembersInjector implements MembersInjector<PaymentDetailsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  public PaymentDetailsFragment_MembersInjector(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
  }

  public static MembersInjector<PaymentDetailsFragment> create(Provider<EventBus> eventBusProvider, Provider<Resources> resourcesProvider) {
    return new PaymentDetailsFragment_MembersInjector(eventBusProvider, resourcesProvider);
  }

  @Override
  public void injectMembers(PaymentDetailsFragment instance) {
    // A null target fails with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are read from their providers on every injection, so a fragment injected twice
    // gets whatever the providers return at that moment.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
  }

  public static void injectEventBus(PaymentDetailsFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(PaymentDetailsFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }
}
