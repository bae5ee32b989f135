/*
 * Dagger members injector for FeedNoticeActivity. It keeps four providers given once at
 * construction, and each injectMembers call fills the activity's fields from them. Each injection
 * calls get() on every provider once, so scoping decides whether the values are shared or fresh.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedNoticeActivity_MembersInjector implements MembersInjector<FeedNoticeActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public FeedNoticeActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FeedNoticeActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
      return new FeedNoticeActivity_MembersInjector(
          userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FeedNoticeActivity instance) {
    // A null activity fails fast, before any provider is asked for a value, so no field is left
    // half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The three base-class fields are set through BaseActivityInjector's static helpers, which are
    // handed the providers rather than ready values.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // eventBus is set last and directly on the activity.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Static entry point that sets only eventBus, taking a value from the provider on each call;
   * unlike injectMembers it does no null check on instance.
   */
  public static void injectEventBus(
      FeedNoticeActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
