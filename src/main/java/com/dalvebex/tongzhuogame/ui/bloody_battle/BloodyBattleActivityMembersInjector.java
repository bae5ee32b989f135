/*
 * Fills the injectable fields of a BloodyBattleActivity from five providers, as a Dagger
 * MembersInjector. The providers are kept from construction, and each injectMembers call asks
 * every provider for a value again, so whether values are shared depends on how each provider was
 * bound. Three base-activity fields are set through BaseActivityInjector helpers, and the two
 * screen-specific fields are assigned directly. The static inject methods let a single field be
 * filled on its own.
 */
package com.dalvebex.tongzhuogame.ui.bloody_battle;

import com.google.gson.Gson;
import com.dalvebex.model.knockout.KnockoutApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BloodyBattleActivityMembersInjector implements MembersInjector<BloodyBattleActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<KnockoutApi> knockoutApiProvider;

  public BloodyBattleActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KnockoutApi> knockoutApiProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.knockoutApiProvider = knockoutApiProvider;
  }

  @Override
  public void injectMembers(BloodyBattleActivity instance) {
    // Fails fast on a null activity before any provider is read, so a bad call leaves no provider
    // side effects behind.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields go first, through the shared helpers, which receive the providers
    // rather than values. The IM notifier provider is the one handed to injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // These two fields are assigned directly from another class in the same package, so the
    // activity must not declare them private.
    instance.eventBus = eventBusProvider.get();
    instance.knockoutApi = knockoutApiProvider.get();
  }

  public static MembersInjector<BloodyBattleActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<KnockoutApi> knockoutApiProvider) {
    return new BloodyBattleActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, knockoutApiProvider);
  }

  /**
   * Sets one field alone and calls the provider once per call. injectMembers does not route
   * through these helpers.
   */
  public static void injectEventBus(BloodyBattleActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectKnockoutApi(BloodyBattleActivity instance, Provider<KnockoutApi> knockoutApiProvider) {
    instance.knockoutApi = knockoutApiProvider.get();
  }
}
