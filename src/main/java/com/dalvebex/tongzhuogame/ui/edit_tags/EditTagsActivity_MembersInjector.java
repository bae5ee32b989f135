/*
 * Fills the injected fields of an EditTagsActivity from four providers. Three base-class fields
 * are set through BaseActivityInjector, and the activity's own eventBus is set directly. The
 * constructor and create only store the providers; no value is fetched until injectMembers or
 * injectEventBus runs.
 */
package com.dalvebex.tongzhuogame.ui.edit_tags;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EditTagsActivity_MembersInjector implements MembersInjector<EditTagsActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public EditTagsActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EditTagsActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new EditTagsActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(EditTagsActivity instance) {
    // A null target is rejected up front, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the activity's own field. The IMNotifier provider is the
    // one handed to injectAppTracker.
    BaseActivityInjector.injectUserDataManager( instance, userDataManagerProvider );
    BaseActivityInjector.injectGson( instance, gsonProvider );
    BaseActivityInjector.injectAppTracker( instance, imNotifierProvider );
    // Calls the provider's get on every injection rather than caching one value in this injector.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus and leaves the base-class fields untouched. The provider's get is called on
   * every call.
   */
  public static void injectEventBus(EditTagsActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
