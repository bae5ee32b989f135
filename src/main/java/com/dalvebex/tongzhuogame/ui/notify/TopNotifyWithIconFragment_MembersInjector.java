/*
 * Fills the two injected fields of TopNotifyWithIconFragment, the conversation API and the event
 * bus, each from its own provider. injectMembers sets both after rejecting a null instance. The
 * two static methods each set one field without that check.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopNotifyWithIconFragment_MembersInjector implements MembersInjector<TopNotifyWithIconFragment> {
  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; nothing is resolved until injection.
   */
  public TopNotifyWithIconFragment_MembersInjector(Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider) {  
    this.imConversationApiProvider = imConversationApiProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TopNotifyWithIconFragment> create(Provider<ImConversationApi> imConversationApiProvider, Provider<EventBus> eventBusProvider) {
    return new TopNotifyWithIconFragment_MembersInjector(imConversationApiProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(TopNotifyWithIconFragment instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Both providers are read on every call, in this order, so the fragment gets whatever each
    // yields at that moment.
    instance.imConversationApi = imConversationApiProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * injectDataRepo sets imConversationApi, the same field injectMembers fills first; a null
   * instance throws on the write.
   */
  public static void injectDataRepo(TopNotifyWithIconFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectEventBus(TopNotifyWithIconFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
