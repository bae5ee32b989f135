package com.dalvebex.tongzhuogame.ui.admin_account;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger injector for the activity. It fills the base activity's fields through
 * BaseActivityInjector first, then eventBus.
 */
public final class AdminAccountActivity_MembersInjector implements MembersInjector<AdminAccountActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public AdminAccountActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AdminAccountActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new AdminAccountActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AdminAccountActivity instance) {
    // A null instance fails here rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set before the subclass field.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // get() runs on every injection, so whether activities share one EventBus depends on the scope
    // of that binding.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus, for callers that inject that field alone.
   */
  public static void injectEventBus(
      AdminAccountActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
