package com.dalvebex.tongzhuogame.ui.notify;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects BigTopNotifyActivity. The three base-activity members go through BaseActivityInjector,
 * then its own eventBus is set.
 */
public final class BigTopNotifyActivity_MembersInjector implements MembersInjector<BigTopNotifyActivity> {
  private final Provider<UserDataManager> appConfigProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<IMNotifier> networkProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Parameter order (appConfig, gson, network, eventBus) differs from the field order. create
   * takes the same order, so callers must follow the parameters, not the fields.
   */
  public BigTopNotifyActivity_MembersInjector(Provider<UserDataManager> appConfigProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> networkProvider, Provider<EventBus> eventBusProvider) {  
    this.appConfigProvider = appConfigProvider;
    this.gsonProvider = gsonProvider;
    this.networkProvider = networkProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BigTopNotifyActivity> create(Provider<UserDataManager> appConfigProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> networkProvider, Provider<EventBus> eventBusProvider) {
    return new BigTopNotifyActivity_MembersInjector(appConfigProvider, gsonProvider, networkProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BigTopNotifyActivity instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base members are set before the subclass field, following the class hierarchy.
    BaseActivityInjector.injectUserDataManager(instance, appConfigProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // injectAppTracker receives networkProvider, the IMNotifier provider.
    BaseActivityInjector.injectAppTracker(instance, networkProvider);
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectEventBus(BigTopNotifyActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
