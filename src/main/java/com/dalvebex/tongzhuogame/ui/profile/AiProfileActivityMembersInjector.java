package com.dalvebex.tongzhuogame.ui.profile;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects an AIProfileActivity, first filling the fields inherited from the base activity and then
 * its own eventBus.
 */
public final class AiProfileActivityMembersInjector implements MembersInjector<AIProfileActivity> {
  private final Provider<UserDataManager> configManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> analyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  public AiProfileActivityMembersInjector(Provider<UserDataManager> configManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> analyticsProvider, Provider<EventBus> eventBusProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AIProfileActivity> create(Provider<UserDataManager> configManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> analyticsProvider, Provider<EventBus> eventBusProvider) {
    return new AiProfileActivityMembersInjector(configManagerProvider, gsonProvider, analyticsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AIProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-activity fields go in first, through BaseActivityInjector, so the base-class wiring
    // lives in one place for every activity that uses it.
    BaseActivityInjector.injectUserDataManager(instance, configManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, analyticsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus and leaves the base-activity fields untouched. It does no null check.
   */
  public static void injectEventBus(AIProfileActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
