/*
 * Injects a MyImpressionListActivity in two stages. First, BaseActivityInjector helpers set the
 * base activity's user data manager, Gson and the member fed by the IMNotifier provider; then the
 * activity's own eventBus is assigned. The providers are only stored at construction and create.
 * They are first read inside injectMembers or the static injectEventBus, which sets only the bus.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MyImpressionListActivityMembersInjector implements MembersInjector<MyImpressionListActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public MyImpressionListActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MyImpressionListActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new MyImpressionListActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MyImpressionListActivity instance) {
    // A null activity is refused with NullPointerException before any provider is read, so no
    // partial injection happens for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // The subclass field is set after the base-class members, its value taken from one get call.
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(MyImpressionListActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
