/*
 * Fills an EditMarriageActivity's injected fields from four providers. The three base-activity
 * fields go through BaseActivityInjector helpers, and eventBus is assigned directly. Each
 * injectMembers call asks every provider for one value, so any scoping of those objects is decided
 * by the providers. The constructor and create take the providers in the same order, which differs
 * from the order the fields are declared in. injectEventBus sets only the bus field.
 */
package com.dalvebex.tongzhuogame.ui.edit_profile.marriage;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditMarriageActivity_MembersInjector implements MembersInjector<EditMarriageActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  public EditMarriageActivity_MembersInjector(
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
  public void injectMembers(EditMarriageActivity instance) {
    // A null target fails here with a NullPointerException before any provider is queried, so no
    // field is half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(
        instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(
        instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(
        instance, imNotifierProvider);
    // The bus is set after the base-class fields, straight into the activity's package-visible
    // eventBus field.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<EditMarriageActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new EditMarriageActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  public static void injectEventBus(EditMarriageActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
