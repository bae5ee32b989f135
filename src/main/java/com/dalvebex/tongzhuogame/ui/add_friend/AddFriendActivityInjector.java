/*
 * Fills the dependency fields of an AddFriendActivity from four providers. Three of them go
 * through the shared BaseActivityInjector helpers, and the event bus field is set directly.
 * Callers get an instance from create and then call injectMembers once for each activity.
 */
package com.dalvebex.tongzhuogame.ui.add_friend;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AddFriendActivityInjector implements MembersInjector<AddFriendActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Only stores the providers; none of them is read until injection.
   */
  public AddFriendActivityInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory that gives the same result as the constructor, typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<AddFriendActivity> create(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new AddFriendActivityInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AddFriendActivity instance) {
    // A null activity fails at once, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Only this field is written here; the three above are handed to the base helpers along with
    // their providers.
    instance.eventBus5 = eventBusProvider.get();
  }

  /**
   * Sets only the event bus field and skips the null check in injectMembers, so a null instance
   * fails on the field write.
   */
  public static void injectEventBus(AddFriendActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus5 = eventBusProvider.get();
  }
}
