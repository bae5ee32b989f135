/*
 * Dagger members injector for AIConversationMessagesActivity: it hands three providers to the
 * shared BaseActivityInjector helpers and sets the activity's own mEventBus field directly. The
 * providers are stored at creation and read only when injectMembers or injectEventBus runs.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AIConversationMessagesActivityMembersInjector implements MembersInjector<AIConversationMessagesActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public AIConversationMessagesActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AIConversationMessagesActivity> create(
      Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new AIConversationMessagesActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AIConversationMessagesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first through the shared helpers, then the activity's own
    // field.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is passed to injectAppTracker; which field it fills is decided by
    // that helper.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.mEventBus = eventBusProvider.get();
  }

  /**
   * Sets only mEventBus, matching the last step of injectMembers, with no null check on the
   * activity.
   */
  public static void injectEventBus(AIConversationMessagesActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.mEventBus = eventBusProvider.get();
  }
}
