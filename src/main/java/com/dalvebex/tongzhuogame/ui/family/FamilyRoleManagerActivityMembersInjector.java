/*
 * Fills the injected fields of a FamilyRoleManagerActivity: user data, Gson and the app tracker go
 * through BaseActivityInjector helpers, and the activity's own eventBus is assigned directly. A
 * null activity is rejected with NullPointerException before any provider is queried.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyRoleManagerActivityMembersInjector implements MembersInjector<FamilyRoleManagerActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public FamilyRoleManagerActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyRoleManagerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are injected first and the subclass field last; the IMNotifier provider is the
    // one passed to injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Direct assignment means eventBus on FamilyRoleManagerActivity cannot be private.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<FamilyRoleManagerActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new FamilyRoleManagerActivityMembersInjector(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider);
  }

  /**
   * Touches only eventBus, so the base fields keep whatever values they already hold.
   */
  public static void injectEventBus(FamilyRoleManagerActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
