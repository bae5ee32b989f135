/*
 * Populates SelectFriendBottomActivity's injected fields. The user data manager, Gson and
 * IMNotifier go through BaseActivityInjector. The event bus and the feed component are written
 * directly into the package-visible fields. Each provider's get is called once per injectMembers
 * call. The static injectEventBus and injectComponent helpers each set a single field, for callers
 * that inject members one by one.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.ui.feed.di.FeedActivityComponent;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectFriendBottomActivity_MembersInjector implements MembersInjector<SelectFriendBottomActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedActivityComponent> componentProvider;

  public SelectFriendBottomActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<FeedActivityComponent> componentProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<SelectFriendBottomActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<FeedActivityComponent> componentProvider) {
    return new SelectFriendBottomActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, componentProvider);
  }

  @Override
  public void injectMembers(SelectFriendBottomActivity instance) {
    // The null check comes first, so no provider is queried for a target that cannot receive
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // The event bus is assigned before the component, but neither assignment reads the other.
    instance.eventBus = eventBusProvider.get();
    // Assigns the component field, replacing any value the activity set before injection ran.
    instance.component = componentProvider.get();
  }

  /**
   * Writes only the event bus field; the base-activity fields and the component are left as they
   * are.
   */
  public static void injectEventBus(SelectFriendBottomActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Writes only the component field; no other member is touched.
   */
  public static void injectComponent(SelectFriendBottomActivity instance, Provider<FeedActivityComponent> componentProvider) {
    instance.component = componentProvider.get();
  }
}
