/*
 * Fills the injectable fields of a FeedVoiceRecordActivity from a set of providers, in the manner
 * of a Dagger members injector. injectMembers rejects a null target, hands three base-activity
 * fields to BaseActivityInjector, and then assigns eventBus and feedApi directly. Each field is
 * read from its provider's get() on every injection. The static create method builds an injector,
 * and the static inject methods set a single field each.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FeedVoiceRecordActivityMembersInjector
    implements MembersInjector<FeedVoiceRecordActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  public FeedVoiceRecordActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
  }

  @Override
  public void injectMembers(FeedVoiceRecordActivity instance) {
    // The null check runs before any provider is queried, so a null target never causes a get()
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields inherited from the base activity are filled through BaseActivityInjector first, and
    // this activity's own fields after them.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.feedApi = feedApiProvider.get();
  }

  /**
   * Returns the same object the constructor would, but typed as the MembersInjector interface.
   */
  public static MembersInjector<FeedVoiceRecordActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider) {
    return new FeedVoiceRecordActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, feedApiProvider);
  }

  /**
   * Sets only eventBus, for callers that inject this one field without the others.
   */
  public static void injectEventBus(FeedVoiceRecordActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectFeedApi(FeedVoiceRecordActivity instance,
      Provider<FeedApi> feedApiProvider) {
    instance.feedApi = feedApiProvider.get();
  }
}
