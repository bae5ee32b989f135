/*
 * Fills the injectable fields of a WithdrawalActivity. Three of the four providers are forwarded
 * to BaseActivityInjector's static helpers for the inherited base-activity fields, and the event
 * bus is assigned directly to the activity. create builds the injector, and injectEventBus sets
 * only the bus on an existing activity.
 */
package com.dalvebex.tongzhuogame.ui.withdrawal;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class WithdrawalActivityMembersInjector implements MembersInjector<WithdrawalActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public WithdrawalActivityMembersInjector(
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
  public void injectMembers(WithdrawalActivity instance) {
    // Rejecting null before any provider is touched means no dependency is resolved for an
    // injection that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the activity's own eventBus field; each helper receives
    // the provider and resolves it itself.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // The eventBus field is written directly, so it must be visible to this class in the same
    // package.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<WithdrawalActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new WithdrawalActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  /**
   * This sets only the event bus, with no null check, so a null instance fails at the field write.
   */
  public static void injectEventBus(
      WithdrawalActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
