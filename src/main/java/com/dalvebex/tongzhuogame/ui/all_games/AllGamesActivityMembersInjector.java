/*
 * Injects an AllGamesActivity's fields from four providers. The user data manager, Gson and
 * IMNotifier go through BaseActivityInjector's shared setters, and the EventBus is written
 * straight into the activity's eventBus10 field. Each injection calls get() on its provider again
 * rather than reusing an earlier value.
 */
package com.dalvebex.tongzhuogame.ui.all_games;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllGamesActivityMembersInjector implements MembersInjector<AllGamesActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public AllGamesActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AllGamesActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new AllGamesActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AllGamesActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is handed to the injectAppTracker setter, and BaseActivityInjector
    // decides which activity field it fills.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus10 = eventBusProvider.get();
  }

  /**
   * Sets only the EventBus, with no null check, for callers that inject just that one field.
   */
  public static void injectEventBus(AllGamesActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus10 = eventBusProvider.get();
  }
}
