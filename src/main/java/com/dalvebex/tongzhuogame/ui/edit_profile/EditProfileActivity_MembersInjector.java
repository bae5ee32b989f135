/*
 * Fills the injected fields of EditProfileActivity. injectMembers rejects a null target, then
 * hands the UserDataManager, Gson and IMNotifier providers to the BaseActivityInjector helpers for
 * the base-class fields. Last, it sets the activity's own eventBus field from its provider. The
 * static injectEventBus sets only that field, and create wraps the four providers in a new
 * injector.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditProfileActivity_MembersInjector implements MembersInjector<EditProfileActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public EditProfileActivity_MembersInjector(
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
  public void injectMembers(EditProfileActivity instance) {
    // The null check comes first, so the failure names its cause before any helper or field write
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each base-class helper receives the provider itself rather than a value; the IMNotifier
    // provider is the one given to injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<EditProfileActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new EditProfileActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  /**
   * Reads the provider once and sets only eventBus; it does no null check on instance, so a null
   * target throws on the field write.
   */
  public static void injectEventBus(EditProfileActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
