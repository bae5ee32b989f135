/*
 * Holds four providers and copies their values into a PlayGameActivity on request. The constructor
 * and create only store the providers, so no provider is queried until injectMembers runs.
 */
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
 * eventBus and gson.
 */
public final class PlayGameActivityMembers implements MembersInjector<PlayGameActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public PlayGameActivityMembers(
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
  public void injectMembers(PlayGameActivity instance) {
    // A null activity is rejected before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    // The gson provider is read twice per injection: once here for the base-class field and once
    // in injectGson below. With an unscoped provider, the two fields could receive different Gson
    // objects.
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // injectAppTracker is fed from imNotifierProvider, the third constructor argument.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    injectEventBus(instance, eventBusProvider);
    injectGson(instance, gsonProvider);
  }

  public static MembersInjector<PlayGameActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new PlayGameActivityMembers(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  /**
   * Each helper takes its provider as an argument and calls get() once per call, replacing
   * whatever the field held.
   */
  public static void injectEventBus(PlayGameActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(PlayGameActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
