package com.dalvebex.tongzhuogame.ui.family;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injected fields of FamilyCreateActivity: the shared base-activity fields through
 * BaseActivityInjector, then its own eventBus.
 */
public final class FamilyCreateActivity_MembersInjector
    implements MembersInjector<FamilyCreateActivity> {
  private final Provider<UserDataManager> utilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imServiceProvider;

  private final Provider<EventBus> eventBusProvider;

  public FamilyCreateActivity_MembersInjector(
      Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imServiceProvider,
      Provider<EventBus> eventBusProvider) {
    this.utilsProvider = utilsProvider;
    this.gsonProvider = gsonProvider;
    this.imServiceProvider = imServiceProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyCreateActivity instance) {
    // A null instance is refused with an exception instead of failing later on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      BaseActivityInjector.injectUserDataManager(instance, utilsProvider);
      BaseActivityInjector.injectGson(instance, gsonProvider);
      BaseActivityInjector.injectAppTracker(instance, imServiceProvider);
      instance.eventBus = eventBusProvider.get();
    }
  }

  public static MembersInjector<FamilyCreateActivity> create(
      Provider<UserDataManager> utilsProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imServiceProvider,
      Provider<EventBus> eventBusProvider) {
    return new FamilyCreateActivity_MembersInjector(
        utilsProvider, gsonProvider, imServiceProvider, eventBusProvider);
  }

  /**
   * Sets only eventBus, for callers that inject that one field on its own.
   */
  public static void injectEventBus(FamilyCreateActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
