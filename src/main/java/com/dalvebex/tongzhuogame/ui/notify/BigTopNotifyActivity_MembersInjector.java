/*
 * Fills the dependency fields of a BigTopNotifyActivity from four providers. Three of them go
 * through BaseActivityInjector helpers, and the event bus is written straight into the activity's
 * field. A caller builds one injector with create or the constructor, then calls injectMembers on
 * each activity instance. injectEventBus sets only the event bus field.
 */
package com.dalvebex.tongzhuogame.ui.notify;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BigTopNotifyActivity_MembersInjector implements MembersInjector<BigTopNotifyActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers arrive in the order user data, Gson, IMNotifier, event bus, which is not the field
   * order. Each parameter has a distinct Provider type, so a swapped argument fails to compile.
   */
  public BigTopNotifyActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {  
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BigTopNotifyActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider) {
    return new BigTopNotifyActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BigTopNotifyActivity instance) {  
    // A null instance is rejected before any provider is read.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is passed to injectAppTracker. The helper receives the provider
    // itself, not a resolved value.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // The provider is read on every injectMembers call, so each activity gets whatever instance
    // the provider yields at that moment.
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only the event bus. There is no null check here, so a null instance throws on the field
   * write.
   */
  public static void injectEventBus(BigTopNotifyActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
