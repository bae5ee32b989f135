/*
 * Fills the injected fields of a FamilyTransferActivity: three shared fields through
 * BaseActivityInjector helpers and the activity's own eventBus by direct assignment. A null
 * activity throws NullPointerException before any provider is used.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyTransferActivityMembersInjector implements MembersInjector<FamilyTransferActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public FamilyTransferActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyTransferActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order is base fields first, subclass field last; injectAppTracker receives the
    // IMNotifier provider.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Because this is a direct assignment, eventBus on FamilyTransferActivity has to remain
    // non-private.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<FamilyTransferActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new FamilyTransferActivityMembersInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider);
  }

  /**
   * Sets eventBus alone from a fresh provider value and leaves the base fields untouched.
   */
  public static void injectEventBus(FamilyTransferActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
