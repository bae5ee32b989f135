/*
 * Injects an AIConversationActivity from four providers. injectMembers fails fast on null, hands
 * the user data manager, Gson and IMNotifier providers to the shared BaseActivityInjector helpers,
 * and then assigns the event bus itself.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AIConversationActivityMembersInjector implements MembersInjector<AIConversationActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public AIConversationActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {  
    this.userDataManagerProvider = userDataManagerProvider;  
    this.gsonProvider = gsonProvider;  
    this.imNotifierProvider = imNotifierProvider;  
    this.eventBusProvider = eventBusProvider;  
  }

  /**
   * A factory that only wraps the providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<AIConversationActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {  
      return new AIConversationActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AIConversationActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three BaseActivityInjector calls fill fields that belong to the common base activity, so
    // only mEventBus is assigned in this class.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // get() is called once per injection, so whether two activities share one EventBus depends on
    // how that provider is scoped.
    instance.mEventBus = eventBusProvider.get();
  }

  /**
   * Sets only the event bus, for callers that need that single field; other fields are left alone.
   */
  public static void injectEventBus(AIConversationActivity instance, Provider<EventBus> eventBusProvider) {
    instance.mEventBus = eventBusProvider.get();
  }
}
