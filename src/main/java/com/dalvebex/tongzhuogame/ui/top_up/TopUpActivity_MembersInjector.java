/*
 * Members injector for TopUpActivity. It keeps four providers, and injectMembers fills the
 * base-activity fields through BaseActivityInjector before setting the activity's own eventBus
 * field. create builds an injector with the same parameter order as the constructor, and the
 * static injectEventBus sets only that one field.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import app.chat.call.IMNotifier;

public final class TopUpActivity_MembersInjector
    implements MembersInjector<TopUpActivity> {
  /**
   * Parameter order must stay the same in the constructor and in create.
   */
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public TopUpActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<TopUpActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider) {
    return new TopUpActivity_MembersInjector(
        userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(TopUpActivity instance) {
    // A null activity is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first and the subclass field last; each provider is queried at
    // this moment, so the instances handed out depend on how the providers are scoped.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus with a new provider lookup and leaves the base-class fields untouched.
   */
  public static void injectEventBus(TopUpActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
