package com.dalvebex.tongzhuogame.ui.add_friend;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills AddFriendActivity's injected fields from four providers. Each provider is asked again on
 * every injectMembers call.
 */
public final class AddFriendActivityInjector implements MembersInjector<AddFriendActivity> {
  private final Provider<UserDataManager> utilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> statsProvider;

  private final Provider<EventBus> eventBusProvider;

  public AddFriendActivityInjector(Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> statsProvider,
      Provider<EventBus> eventBusProvider) {
    this.utilsProvider = utilsProvider;
    this.gsonProvider = gsonProvider;
    this.statsProvider = statsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AddFriendActivity> create(Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> statsProvider,
      Provider<EventBus> eventBusProvider) {
    return new AddFriendActivityInjector(utilsProvider, gsonProvider, statsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AddFriendActivity instance) {
    // A null instance is rejected before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are set first, then the activity's own eventBus.
    BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, statsProvider);
    instance.eventBus5 = eventBusProvider.get();
  }

  /**
   * Sets only eventBus and leaves the base activity fields untouched.
   */
  public static void injectEventBus(AddFriendActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus5 = eventBusProvider.get();
  }
}
