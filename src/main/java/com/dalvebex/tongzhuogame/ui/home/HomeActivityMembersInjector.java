/*
 * Injects a HomeActivity. Three inherited fields are set through the static helpers of
 * BaseActivityInjector, and the activity's own eventBus45 field is set directly from its provider.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public HomeActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new HomeActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Checked before any helper runs, so a null activity never reaches BaseActivityInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IM notifier provider is handed to injectAppTracker, so that helper decides which base
    // field receives it.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus45 = eventBusProvider.get();
  }

  /**
   * Sets only the activity's own event bus field, leaving the inherited fields as they are.
   */
  public static void injectEventBus(
      HomeActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus45 = eventBusProvider.get();
  }
}
