/*
 * Fills SelectFriendActivity's injectable fields from providers. The user data manager, Gson and
 * IMNotifier go through BaseActivityInjector into the base activity, while the event bus is
 * written straight into the package-visible field. Each injectMembers call asks every provider for
 * a value once, so whether the values are shared or fresh is decided by the providers, not here.
 */
package com.dalvebex.tongzhuogame.ui.feed.mention;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SelectFriendActivity_MembersInjector implements MembersInjector<SelectFriendActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public SelectFriendActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<SelectFriendActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new SelectFriendActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(SelectFriendActivity instance) {
    // Fails fast on a null target, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider fills the base class's app-tracker slot.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only the event bus, for callers that inject that one field on its own.
   */
  public static void injectEventBus(SelectFriendActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
