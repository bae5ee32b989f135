/*
 * Fills the injected fields of a FamilyListActivity: three shared activity fields through
 * BaseActivityInjector helpers, and the activity's own eventBus by direct assignment. A null
 * activity is rejected with NullPointerException before any field is touched.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyListActivityMembersInjector implements MembersInjector<FamilyListActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public FamilyListActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared base fields are set before the activity's own field; the imNotifierProvider is
    // the provider handed to injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Assigned directly, so eventBus on FamilyListActivity must stay visible to this package.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<FamilyListActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new FamilyListActivityMembersInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider);
  }

  /**
   * Sets only eventBus and leaves the base fields alone, taking a fresh value from the provider on
   * each call.
   */
  public static void injectEventBus(FamilyListActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
