package com.dalvebex.tongzhuogame.ui.ai_conversation;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills AIConversationActivity's injected fields: three via the shared base-activity helpers, then
 * eventBus.
 */
public final class AIConversationActivityMembersInjector implements MembersInjector<AIConversationActivity> {
  private final Provider<UserDataManager> dataProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> serviceProvider;

  private final Provider<EventBus> eventBusProvider;

  public AIConversationActivityMembersInjector(Provider<UserDataManager> dataProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> serviceProvider, Provider<EventBus> eventBusProvider) {  
    this.dataProvider = dataProvider;  
    this.gsonProvider = gsonProvider;  
    this.serviceProvider = serviceProvider;  
    this.eventBusProvider = eventBusProvider;  
  }

  public static MembersInjector<AIConversationActivity> create(Provider<UserDataManager> dataProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> serviceProvider, Provider<EventBus> eventBusProvider) {  
      return new AIConversationActivityMembersInjector(dataProvider, gsonProvider, serviceProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AIConversationActivity instance) {
    // Rejects null at once, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, dataProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, serviceProvider);
    // Each call to get on a provider may give a new or a shared instance, as the provider's scope
    // decides.
    instance.mEventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus, for callers that inject the base fields themselves.
   */
  public static void injectEventBus(AIConversationActivity instance, Provider<EventBus> eventBusProvider) {
    instance.mEventBus = eventBusProvider.get();
  }
}
