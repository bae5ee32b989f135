/*
 * Fills an IMConversationMessagesActivity's injected members from four providers stored at
 * construction. injectMembers rejects a null target. It then passes the user-data, Gson and
 * IMNotifier providers to BaseActivityInjector helpers and sets the eventBus field itself. create
 * and the constructor build the same injector.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class IMConversationMessagesActivity_MembersInjector implements MembersInjector<IMConversationMessagesActivity> {
  private final Provider<UserDataManager> dataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public IMConversationMessagesActivity_MembersInjector(Provider<UserDataManager> dataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    this.dataManagerProvider = dataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<IMConversationMessagesActivity> create(Provider<UserDataManager> dataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new IMConversationMessagesActivity_MembersInjector(dataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override 
  public void injectMembers(IMConversationMessagesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three shared members are set first and the activity's own eventBus field last. Note that
    // the IMNotifier provider is handed to the helper named injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, dataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // This line writes the field directly, so eventBus must stay visible from this package; making
    // it private would break this assignment.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus, from a single get() call, for callers that need just that member filled.
   */
  public static void injectEventBus(IMConversationMessagesActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
