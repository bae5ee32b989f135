/*
 * Supplies a FamilyCreateActivity with its injected fields, using Dagger's MembersInjector
 * contract. Four providers are held and read on each injection. Three of them go through
 * BaseActivityInjector helpers shared with other activities, and the event bus is written straight
 * into the activity's field.
 */
package com.dalvebex.tongzhuogame.ui.family;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class FamilyCreateActivity_MembersInjector
    implements MembersInjector<FamilyCreateActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public FamilyCreateActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyCreateActivity instance) {
    // A null target fails fast, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The notifier provider is passed to injectAppTracker as it stands. The three base helpers
      // run before the activity's own eventBus field is set.
      BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
      BaseActivityInjector.injectGson(instance, gsonProvider);
      BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
      // The provider is asked on every injection, so whatever get returns at that moment is
      // stored.
      instance.eventBus = eventBusProvider.get();
    }
  }

  /**
   * This static factory is the same as calling the constructor; it only hides the concrete class
   * behind the MembersInjector type.
   */
  public static MembersInjector<FamilyCreateActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new FamilyCreateActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  /**
   * This sets only eventBus and has no null check. A null instance fails on the field write with a
   * NullPointerException.
   */
  public static void injectEventBus(FamilyCreateActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
