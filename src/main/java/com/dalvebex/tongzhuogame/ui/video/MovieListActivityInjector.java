/*
 * Dagger members injector for MovieListActivity. injectMembers first fills the fields shared with
 * other activities through BaseActivityInjector's static helpers, passing the user data manager,
 * Gson and IM notifier providers, then sets the activity's own eventBus field. The static
 * injectEventBus sets only that one field, for code that injects fields separately.
 */
package com.dalvebex.tongzhuogame.ui.video;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MovieListActivityInjector implements MembersInjector<MovieListActivity> {
  private final Provider<UserDataManager> managerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public MovieListActivityInjector(
      Provider<UserDataManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.managerProvider = managerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MovieListActivity> create(
      Provider<UserDataManager> managerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new MovieListActivityInjector(managerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MovieListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass field; the IM notifier provider is the one
    // handed to injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, managerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Each injectMembers call asks the provider again, so whether activities share one bus depends
    // on the provider's scope, not on this class.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(MovieListActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
