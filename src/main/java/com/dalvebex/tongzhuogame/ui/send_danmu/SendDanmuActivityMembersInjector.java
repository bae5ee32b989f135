package com.dalvebex.tongzhuogame.ui.send_danmu;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the base activity fields through BaseActivityInjector, then the activity's own eventBus.
 */
public final class SendDanmuActivityMembersInjector
    implements MembersInjector<SendDanmuActivity> {
  /**
   * Named tokenUtils to match the BaseActivityInjector setter, though it provides a
   * UserDataManager.
   */
  private final Provider<UserDataManager> tokenUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotificationManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  public SendDanmuActivityMembersInjector(
      Provider<UserDataManager> tokenUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    this.tokenUtilsProvider = tokenUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SendDanmuActivity> create(
      Provider<UserDataManager> tokenUtilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotificationManagerProvider,
      Provider<EventBus> eventBusProvider) {
    return new SendDanmuActivityMembersInjector(
        tokenUtilsProvider, gsonProvider, imNotificationManagerProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SendDanmuActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields first, then subclass fields; both must run before the activity uses any of
    // them.
    BaseActivityInjector.injectUserDataManager(instance, tokenUtilsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotificationManagerProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus; the base fields are left untouched.
   */
  public static void injectEventBus(
      SendDanmuActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
