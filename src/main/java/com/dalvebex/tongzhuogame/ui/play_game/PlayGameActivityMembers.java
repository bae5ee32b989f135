package com.dalvebex.tongzhuogame.ui.play_game;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the base-activity fields through BaseActivityInjector first, then this activity's own
 * eventBus64 and gson6.
 */
public final class PlayGameActivityMembers implements MembersInjector<PlayGameActivity> {
  /**
   * Despite its name, appRouterProvider supplies the UserDataManager.
   */
  private final Provider<UserDataManager> appRouterProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> appRouterProvider2;

  private final Provider<EventBus> eventBusProvider;

  public PlayGameActivityMembers(
      Provider<UserDataManager> appRouterProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> appRouterProvider2,
      Provider<EventBus> eventBusProvider) {
    this.appRouterProvider = appRouterProvider;
    this.gsonProvider = gsonProvider;
    this.appRouterProvider2 = appRouterProvider2;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(PlayGameActivity instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, appRouterProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, appRouterProvider2);
    injectEventBus(instance, eventBusProvider);
    // gsonProvider is read a second time here, after the base injector already used it for the
    // inherited Gson field.
    injectGson6(instance, gsonProvider);
  }

  public static MembersInjector<PlayGameActivity> create(
      Provider<UserDataManager> appRouterProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> appRouterProvider2,
      Provider<EventBus> eventBusProvider) {
    return new PlayGameActivityMembers(
        appRouterProvider, gsonProvider, appRouterProvider2, eventBusProvider);
  }

  public static void injectEventBus(PlayGameActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson6(PlayGameActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
