package com.dalvebex.tongzhuogame.ui.profile;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects a MyImpressionListActivity, filling the base-activity fields through
 * BaseActivityInjector before eventBus.
 */
public final class MyImpressionListActivityMembersInjector implements MembersInjector<MyImpressionListActivity> {
  private final Provider<UserDataManager> configManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> analyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  public MyImpressionListActivityMembersInjector(Provider<UserDataManager> configManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> analyticsProvider, Provider<EventBus> eventBusProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MyImpressionListActivity> create(Provider<UserDataManager> configManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> analyticsProvider, Provider<EventBus> eventBusProvider) {
    return new MyImpressionListActivityMembersInjector(configManagerProvider, gsonProvider, analyticsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MyImpressionListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared base-activity fields go in first. Only eventBus belongs to this class.
    BaseActivityInjector.injectUserDataManager(instance, configManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, analyticsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets eventBus alone and leaves the base fields unset. It does no null check.
   */
  public static void injectEventBus(MyImpressionListActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
