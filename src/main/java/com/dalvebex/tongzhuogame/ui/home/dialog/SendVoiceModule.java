/*
 * Sets the eventBus field of a SendVoiceDialog from an EventBus provider, through injectMembers or
 * the static injectEventBus helper. The dialog registers with this bus in setupViews to receive
 * touch events, so the field must be filled first.
 */
package com.dalvebex.tongzhuogame.ui.home.dialog;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendVoiceModule implements MembersInjector<SendVoiceDialog> {

  private final Provider<EventBus> eventBusProvider;

  public SendVoiceModule(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SendVoiceDialog instance) {
    // A null dialog is rejected before the provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SendVoiceDialog> create(Provider<EventBus> eventBusProvider) {
    return new SendVoiceModule(eventBusProvider);
  }

  public static void injectEventBus(SendVoiceDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
