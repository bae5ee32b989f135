/*
 * Injects a SelectCPActivity in two stages. The user data manager, Gson and IM notifier go through
 * BaseActivityInjector's static helpers, and only the eventBus field is set directly here. create
 * builds an injector from the four providers, and injectEventBus sets just the event bus.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectCPActivityMembersInjector implements MembersInjector<SelectCPActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public SelectCPActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(SelectCPActivity instance) {
    // Throws before any helper or provider runs, so nothing is injected into a missing activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The helpers receive the providers themselves, not their values, and all three run before
    // eventBus is set.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is handed to injectAppTracker. This call, not any naming, ties them
    // together, so a change to the provider type must match that helper's parameter.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<SelectCPActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new SelectCPActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  public static void injectEventBus(SelectCPActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
