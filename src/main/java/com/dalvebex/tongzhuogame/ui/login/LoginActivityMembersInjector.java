package com.dalvebex.tongzhuogame.ui.login;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.ui.home.AppStartConfigRepo;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger members injector for LoginActivity: fills the base-activity fields first, then the
 * activity's own.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserDataManager> utilManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> shareApiProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> shareSdkProvider;

  private final Provider<AppStartConfigRepo> homeManagerProvider;

  /**
   * The IMNotifier provider is used twice, for the base field and for the activity's shareApi.
   */
  public LoginActivityMembersInjector(Provider<UserDataManager> utilManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> shareApiProvider, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> shareSdkProvider, Provider<AppStartConfigRepo> homeManagerProvider) {  
    this.utilManagerProvider = utilManagerProvider;
    this.gsonProvider = gsonProvider;
    this.shareApiProvider = shareApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.shareSdkProvider = shareSdkProvider;
    this.homeManagerProvider = homeManagerProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Throws before any field is touched, so a null instance is never partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set through BaseActivityInjector before the subclass fields below.
    BaseActivityInjector.injectUserDataManager(instance, utilManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, shareApiProvider);
    // Each get() is called here, so scoping decides whether fields share instances with other
    // classes.
    instance.eventBus = eventBusProvider.get();
    instance.loginHelper = shareSdkProvider.get();
    instance.chatManager = shareApiProvider.get();
    instance.appStartConfigService = homeManagerProvider.get();
  }

  public static MembersInjector<LoginActivity> create(Provider<UserDataManager> utilManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> shareApiProvider, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> shareSdkProvider, Provider<AppStartConfigRepo> homeManagerProvider) {  
    return new LoginActivityMembersInjector(utilManagerProvider, gsonProvider, shareApiProvider, eventBusProvider, shareSdkProvider, homeManagerProvider);
  }

  /**
   * Static helpers set a single field; used when only one dependency needs injecting.
   */
  public static void injectHomeManager(LoginActivity instance, Provider<AppStartConfigRepo> homeManagerProvider) {
    instance.appStartConfigService = homeManagerProvider.get();
  }

  public static void injectEventBus(LoginActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectShareApi(LoginActivity instance, Provider<IMNotifier> shareApiProvider) {
    instance.chatManager = shareApiProvider.get();
  }

  public static void injectShareSdk(LoginActivity instance, Provider<ImConversationApi> shareSdkProvider) {
    instance.loginHelper = shareSdkProvider.get();
  }
}
