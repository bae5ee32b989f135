/*
 * Fills the injectable fields of a BindPhoneActivity: first the fields handled by
 * BaseActivityInjector, then its own EventBus, AuthRepo and UserDataManager fields. create() wraps
 * the five providers into an injector, and the static helpers each set one field for callers that
 * inject field by field. Each field takes whatever its provider's get() returns at injection time,
 * so sharing between fields depends on how each provider is scoped.
 */
package com.dalvebex.tongzhuogame.ui.bind_phone;

import com.google.gson.Gson;
import com.dalvebex.model.auth.AuthRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BindPhoneActivityMembersInjector implements MembersInjector<BindPhoneActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<AuthRepo> authRepoProvider;

  public BindPhoneActivityMembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthRepo> authRepoProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.authRepoProvider = authRepoProvider;
  }

  @Override
  public void injectMembers(BindPhoneActivity instance) {
    // Null is rejected before any provider is asked for a value, so a null activity leaves the
    // providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class helpers run before the activity's own fields are assigned.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.authRepo = authRepoProvider.get();
    // userDataManagerProvider.get() is called a second time here. If it is unscoped, this field and
    // the base field may hold different instances.
    instance.userDataManager = userDataManagerProvider.get();
  }

  public static MembersInjector<BindPhoneActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<AuthRepo> authRepoProvider) {
    return new BindPhoneActivityMembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, authRepoProvider);
  }

  public static void injectEventBus(
      BindPhoneActivity instance, Provider<EventBus> eventBusProvider) {
    // Like the other static helpers, this has no null check; a null activity throws on the
    // assignment.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectAuthRepo(
      BindPhoneActivity instance, Provider<AuthRepo> authRepoProvider) {
    instance.authRepo = authRepoProvider.get();
  }

  /**
   * Sets only the field reached as instance.userDataManager; injectMembers also passes the same
   * provider to BaseActivityInjector.injectUserDataManager.
   */
  public static void injectUserDataManager(
      BindPhoneActivity instance, Provider<UserDataManager> userDataManagerProvider) {
    instance.userDataManager = userDataManagerProvider.get();
  }
}
