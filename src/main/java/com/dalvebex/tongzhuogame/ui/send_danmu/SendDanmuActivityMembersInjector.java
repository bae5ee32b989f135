/*
 * Fills a SendDanmuActivity's dependencies from four providers. injectMembers() first hands the
 * user-data, Gson and IMNotifier providers to BaseActivityInjector's static methods for the base
 * activity's fields, then assigns eventBus directly. injectEventBus() sets only that last field,
 * from a provider given by the caller.
 */
package com.dalvebex.tongzhuogame.ui.send_danmu;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SendDanmuActivityMembersInjector
    implements MembersInjector<SendDanmuActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public SendDanmuActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SendDanmuActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new SendDanmuActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SendDanmuActivity instance) {
    // Checked before any injection, so a null activity leaves every provider uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // injectAppTracker receives the IMNotifier provider; the names differ, but this is the only
    // value passed for it.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Assigned last, after the base-class fields, so the activity's own field is the final step of
    // injection.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(
      SendDanmuActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
