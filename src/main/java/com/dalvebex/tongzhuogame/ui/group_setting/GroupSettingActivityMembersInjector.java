package com.dalvebex.tongzhuogame.ui.group_setting;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the shared base-activity fields and then this activity's own event bus.
 */
public final class GroupSettingActivityMembersInjector implements MembersInjector<GroupSettingActivity> {
  private final Provider<UserDataManager> appPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Although the field is named imageLoaderProvider, it supplies an IMNotifier and is passed to
   * the base activity's notifier injection.
   */
  private final Provider<IMNotifier> imageLoaderProvider;

  private final Provider<EventBus> eventBusProvider;

  public GroupSettingActivityMembersInjector(
      Provider<UserDataManager> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imageLoaderProvider,
      Provider<EventBus> eventBusProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(GroupSettingActivity instance) {
    // Fails fast on null instead of letting the first field write throw a less clear exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set first and this class's field last, so the order follows the class
    // hierarchy.
    BaseActivityInjector.injectUserDataManager(instance, appPreferencesProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imageLoaderProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<GroupSettingActivity> create(
      Provider<UserDataManager> appPreferencesProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imageLoaderProvider,
      Provider<EventBus> eventBusProvider) {
    return new GroupSettingActivityMembersInjector(
        appPreferencesProvider, gsonProvider, imageLoaderProvider, eventBusProvider);
  }

  /**
   * Sets only this class's own field; the base fields are handled by BaseActivityInjector.
   */
  public static void injectEventBus(
      GroupSettingActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
