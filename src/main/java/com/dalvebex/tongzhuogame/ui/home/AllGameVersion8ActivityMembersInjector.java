/*
 * Fills the injectable fields of an AllGameVersion8Activity from five Dagger providers stored at
 * construction. injectMembers rejects a null target. It then passes the user data manager, Gson
 * and IMNotifier providers to BaseActivityInjector helpers, and last assigns eventBus44 and
 * urlOpener itself. Each of the two static inject methods repeats one of those last assignments,
 * for callers that need a single field set.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class AllGameVersion8ActivityMembersInjector implements MembersInjector<AllGameVersion8Activity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public AllGameVersion8ActivityMembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<AllGameVersion8Activity> create(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new AllGameVersion8ActivityMembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, deepLinkRouterProvider);}

  @Override
  public void injectMembers(AllGameVersion8Activity instance) {
    // Failing here, before any provider is queried, means no dependency is created or partly
    // assigned for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These helpers receive the provider rather than a value, so when get() runs for these three
    // members is decided inside BaseActivityInjector.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Each injection calls get() again; whether repeated injections share one EventBus or
    // DeepLinkRouter depends on the provider's scope, not on this class.
    instance.eventBus44 = eventBusProvider.get();
    instance.urlOpener = deepLinkRouterProvider.get();
  }

  /**
   * Sets only urlOpener and has no null check, so a null instance fails with a plain
   * NullPointerException on the field write rather than the message above.
   */
  public static void injectUrlOpener(AllGameVersion8Activity instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.urlOpener = deepLinkRouterProvider.get();
  }

  public static void injectEventBus(AllGameVersion8Activity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus44 = eventBusProvider.get();
  }
}
