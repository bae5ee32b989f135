/*
 * Fills the injectable fields of a LoginActivity from six Providers, implementing dagger's
 * MembersInjector. injectMembers first passes the user-data, Gson and IMNotifier providers to
 * BaseActivityInjector for the base-class fields, then sets the four LoginActivity fields
 * directly. The static inject methods each set one of those four fields from a provider the caller
 * already holds.
 */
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

public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Read twice on every injection: once through BaseActivityInjector for the base-class tracker
   * field and once for chatManager.
   */
  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<AppStartConfigRepo> appStartConfigRepoProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers runs.
   */
  public LoginActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<AppStartConfigRepo> appStartConfigRepoProvider) {  
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.appStartConfigRepoProvider = appStartConfigRepoProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {  
    // Checked before any provider is queried, so a null instance leaves every provider untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are set before the LoginActivity fields, and each provider's get() runs
    // here at injection time rather than at construction.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    // This is the second get() on the IMNotifier provider, so whether chatManager and the base
    // tracker field hold the same object depends on how that provider is scoped.
    instance.chatManager = imNotifierProvider.get();
    instance.appStartConfigService = appStartConfigRepoProvider.get();
  }

  /**
   * Static counterpart to the constructor; the six providers must be passed in the same order as
   * the constructor takes them.
   */
  public static MembersInjector<LoginActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<AppStartConfigRepo> appStartConfigRepoProvider) {  
    return new LoginActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, imConversationApiProvider, appStartConfigRepoProvider);
  }

  /**
   * Sets appStartConfigService, the field that holds the AppStartConfigRepo, calling get() on
   * every invocation.
   */
  public static void injectAppStartConfigRepo(LoginActivity instance, Provider<AppStartConfigRepo> appStartConfigRepoProvider) {
    instance.appStartConfigService = appStartConfigRepoProvider.get();
  }

  public static void injectEventBus(LoginActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets chatManager, which is the field that holds the IMNotifier.
   */
  public static void injectImNotifier(LoginActivity instance, Provider<IMNotifier> imNotifierProvider) {
    instance.chatManager = imNotifierProvider.get();
  }

  public static void injectImConversationApi(LoginActivity instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }
}
