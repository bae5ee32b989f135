/*
 * Dagger members injector that fills the dependencies of a ShareInnerActivity after it is created.
 * injectMembers throws NullPointerException for a null instance. Otherwise it sets the base
 * activity fields through BaseActivityInjector in a fixed order: user data manager, then Gson,
 * then the IMNotifier provider passed as the app tracker. Last, it assigns mEventBus from its
 * provider. create wraps the four providers in a new injector, and the static injectEventBus
 * assigns only the event bus.
 */
package com.dalvebex.tongzhuogame.ui.share_inner;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ShareInnerActivityMembersInjector implements MembersInjector<ShareInnerActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  public ShareInnerActivityMembersInjector(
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
  public void injectMembers(ShareInnerActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All four assignments call get() on their provider at injection time, so each activity
    // receives whatever the providers return at that moment.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);    BaseActivityInjector.injectGson(instance, gsonProvider);    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);    instance.mEventBus = eventBusProvider.get();
    
  }

  public static MembersInjector<ShareInnerActivity> create(
      Provider<UserDataManager> userDataManagerProvider, 
      Provider<Gson> gsonProvider, 
      Provider<IMNotifier> imNotifierProvider, 
      Provider<EventBus> eventBusProvider) {  
      return new ShareInnerActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider);
  }

  /**
   * Calls get() on the provider and stores the result in mEventBus. Unlike injectMembers, there is
   * no null check on instance here, so a null instance fails on the field write.
   */
  public static void injectEventBus(ShareInnerActivity instance, Provider<EventBus> eventBusProvider) {
    instance.mEventBus = eventBusProvider.get();
  }
}
