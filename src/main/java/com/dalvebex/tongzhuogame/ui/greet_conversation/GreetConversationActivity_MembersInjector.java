/*
 * Fills a GreetConversationActivity's injectable fields from four providers. Three of them go
 * through BaseActivityInjector helpers for members declared higher in the class hierarchy. The
 * event bus is written straight into eventBus38. Each injectMembers call asks every provider once,
 * in a fixed order: user data manager, Gson, notifier, then event bus.
 */
package com.dalvebex.tongzhuogame.ui.greet_conversation;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GreetConversationActivity_MembersInjector implements MembersInjector<GreetConversationActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public GreetConversationActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GreetConversationActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new GreetConversationActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GreetConversationActivity instance) {
    // The null check comes before any provider is queried, so a null instance triggers no provider
    // lookups at all.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is what gets handed to the injectAppTracker helper.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus38 = eventBusProvider.get();
  }

  /**
   * Static helper for setting only eventBus38. It performs the same assignment as the last step of
   * injectMembers.
   */
  public static void injectEventBus(
      GreetConversationActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus38 = eventBusProvider.get();
  }
}
