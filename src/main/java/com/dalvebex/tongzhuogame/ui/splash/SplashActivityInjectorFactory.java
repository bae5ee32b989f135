package com.dalvebex.tongzhuogame.ui.splash;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for SplashActivity. Base activity fields are set first, then its own
 * eventBus.
 */
public final class SplashActivityInjectorFactory implements MembersInjector<SplashActivity> {
  private final Provider<UserDataManager> utilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  public SplashActivityInjectorFactory(
      Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> appConfigProvider,
      Provider<EventBus> eventBusProvider) {
    this.utilsProvider = utilsProvider;
    this.gsonProvider = gsonProvider;
    this.appConfigProvider = appConfigProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> appConfigProvider,
      Provider<EventBus> eventBusProvider) {
    return new SplashActivityInjectorFactory(utilsProvider, gsonProvider, appConfigProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null instance fails before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, appConfigProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus and leaves the other fields untouched.
   */
  public static void injectEventBus(SplashActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
