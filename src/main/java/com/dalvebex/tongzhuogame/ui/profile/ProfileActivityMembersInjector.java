package com.dalvebex.tongzhuogame.ui.profile;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects a ProfileActivity, filling the base-activity fields through BaseActivityInjector before
 * its own eventBus.
 */
public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<UserDataManager> configManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> analyticsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ProfileActivityMembersInjector(Provider<UserDataManager> configManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> analyticsProvider, Provider<EventBus> eventBusProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gsonProvider = gsonProvider;
    this.analyticsProvider = analyticsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<UserDataManager> configManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> analyticsProvider, Provider<EventBus> eventBusProvider) {
    return new ProfileActivityMembersInjector(configManagerProvider, gsonProvider, analyticsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, configManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, analyticsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus. It does no null check, and the base fields stay unset.
   */
  public static void injectEventBus(ProfileActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
