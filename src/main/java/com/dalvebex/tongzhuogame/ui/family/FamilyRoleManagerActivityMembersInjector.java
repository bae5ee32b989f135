package com.dalvebex.tongzhuogame.ui.family;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Same order as the other activity injectors: the three base fields first, then eventBus.
 */
public final class FamilyRoleManagerActivityMembersInjector implements MembersInjector<FamilyRoleManagerActivity> {
  private final Provider<UserDataManager> configManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> navigatorProvider;

  private final Provider<EventBus> eventBusProvider;

  public FamilyRoleManagerActivityMembersInjector(Provider<UserDataManager> configManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    this.configManagerProvider = configManagerProvider;
    this.gsonProvider = gsonProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(FamilyRoleManagerActivity instance) {
    // Fails fast on null, before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, configManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, navigatorProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<FamilyRoleManagerActivity> create(
      Provider<UserDataManager> configManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> navigatorProvider,
      Provider<EventBus> eventBusProvider) {
    return new FamilyRoleManagerActivityMembersInjector(
        configManagerProvider,
        gsonProvider,
        navigatorProvider,
        eventBusProvider);
  }

  /**
   * Sets only this activity's own event bus field.
   */
  public static void injectEventBus(FamilyRoleManagerActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
