/*
 * A Dagger members injector for TacitDialog that holds one Provider for each injected field.
 * injectMembers assigns api, imMessageSender and eventBus from a fresh get() call on each provider
 * every time it runs. The static inject methods each set a single field for callers that inject
 * one field at a time.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages.interact;

import com.dalvebex.model.common.CommonApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TacitDialog_MembersInjector implements MembersInjector<TacitDialog> {
  private final Provider<CommonApi> apiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;
  private final Provider<EventBus> eventBusProvider;

  public TacitDialog_MembersInjector(Provider<CommonApi> apiProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider) {
    this.apiProvider = apiProvider;
      this.imConversationApiProvider = imConversationApiProvider;
      this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<TacitDialog> create(Provider<CommonApi> apiProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider) {
    return new TacitDialog_MembersInjector(apiProvider, imConversationApiProvider, eventBusProvider);
  }

  public static void injectApi(TacitDialog instance, Provider<CommonApi> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectImMessageSender(TacitDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imMessageSender = imConversationApiProvider.get();
  }

  @Override
  public void injectMembers(TacitDialog instance) {
    // A null target fails at once with a NullPointerException instead of failing inside the field
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so the scope bound in the component decides whether
    // instances are shared.
    instance.api = apiProvider.get();
      instance.imMessageSender = imConversationApiProvider.get();
      instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(TacitDialog instance, Provider<EventBus> eventBusProvider) {
      instance.eventBus = eventBusProvider.get();
  }
}
