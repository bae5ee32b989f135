package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the inherited base-activity fields through BaseActivityInjector, then sets
 * HomeActivity's own eventBus. appPrefs holds a UserDataManager and analytics holds an IMNotifier.
 */
public final class HomeActivityMembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<UserDataManager> appPrefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> analyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  public HomeActivityMembersInjector(
      Provider<UserDataManager> appPrefsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> analyticsProvider,
      Provider<EventBus> eventBusProvider) {
    this.appPrefsProvider = appPrefsProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<UserDataManager> appPrefsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> analyticsProvider,
      Provider<EventBus> eventBusProvider) {
    return new HomeActivityMembersInjector(
        appPrefsProvider, gsonProvider, analyticsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Null is rejected before any base or own field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass field.
    BaseActivityInjector.injectUserDataManager(instance, appPrefsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, analyticsProvider);
    instance.eventBus45 = eventBusProvider.get();
  }

  public static void injectEventBus(
      HomeActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus45 = eventBusProvider.get();
  }
}
