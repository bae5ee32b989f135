/*
 * Sets the single EventBus field of a VoiceCardsFragment from its provider. A null target throws,
 * and every injection reads a fresh value from get(). create and the static injectEventBus method
 * wrap the same assignment.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VoiceCardsFragmentMembersInjector
    implements MembersInjector<VoiceCardsFragment> {
  private final Provider<EventBus> eventBusProvider;

  public VoiceCardsFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(VoiceCardsFragment instance) {
    // Throws before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<VoiceCardsFragment> create(Provider<EventBus> eventBusProvider) {
    return new VoiceCardsFragmentMembersInjector(eventBusProvider);
  }

  public static void injectEventBus(VoiceCardsFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
