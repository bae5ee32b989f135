/*
 * Fills a ViewBigImageActivity's injected dependencies from four Providers kept since
 * construction. injectMembers rejects a null activity first. It then passes the first three
 * providers to BaseActivityInjector helpers and assigns eventBus directly. injectEventBus performs
 * only that last assignment, on its own.
 */
package com.dalvebex.tongzhuogame.ui.view_big_image;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ViewBigImageActivity_MembersInjector
    implements MembersInjector<ViewBigImageActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public ViewBigImageActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Static factory with the constructor's arguments, returning the instance as the MembersInjector
   * interface.
   */
  public static MembersInjector<ViewBigImageActivity> create(
      Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new ViewBigImageActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(ViewBigImageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set through BaseActivityInjector before the activity's own field. The
    // IMNotifier provider goes to the helper named injectAppTracker.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Each get() asks the provider afresh, so whether the same EventBus comes back depends on how
    // that provider is scoped.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(ViewBigImageActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
