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
  private final Provider<UserDataManager> appDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imClientProvider;

  private final Provider<EventBus> eventBusProvider;

  public AdminAccountActivity_MembersInjector(
      Provider<UserDataManager> appDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imClientProvider,
      Provider<EventBus> eventBusProvider) {
    this.appDataManagerProvider = appDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imClientProvider = imClientProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<AdminAccountActivity> create(
      Provider<UserDataManager> appDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imClientProvider,
      Provider<EventBus> eventBusProvider) {
    return new AdminAccountActivity_MembersInjector(
        appDataManagerProvider, gsonProvider, imClientProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(AdminAccountActivity instance) {
    // A null instance fails here rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are set before the subclass field.
    BaseActivityInjector.injectUserDataManager(instance, appDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imClientProvider);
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
