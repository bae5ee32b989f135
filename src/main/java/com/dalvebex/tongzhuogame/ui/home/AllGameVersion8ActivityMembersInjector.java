package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the base activity fields through BaseActivityInjector, then the activity's own eventBus and
 * userPrefs.
 */
public final class AllGameVersion8ActivityMembersInjector implements MembersInjector<AllGameVersion8Activity> {
  private final Provider<UserDataManager> prefs;

  private final Provider<Gson> gson;

  private final Provider<IMNotifier> router;

  private final Provider<EventBus> eventBus;

  private final Provider<DeepLinkRouter> userPrefs;

  public AllGameVersion8ActivityMembersInjector(Provider<UserDataManager> prefs,
      Provider<Gson> gson, Provider<IMNotifier> router, Provider<EventBus> eventBus,
      Provider<DeepLinkRouter> userPrefs) {
    this.prefs = prefs;
    this.gson = gson;
    this.router = router;
    this.eventBus = eventBus;
    this.userPrefs = userPrefs;
  }

  public static MembersInjector<AllGameVersion8Activity> create(Provider<UserDataManager> prefs,
      Provider<Gson> gson, Provider<IMNotifier> router, Provider<EventBus> eventBus,
      Provider<DeepLinkRouter> userPrefs) {
    return new AllGameVersion8ActivityMembersInjector(prefs, gson, router, eventBus, userPrefs);}

  @Override
  public void injectMembers(AllGameVersion8Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivityInjector.injectUserDataManager(instance, prefs);
    BaseActivityInjector.injectGson(instance, gson);
    BaseActivityInjector.injectAppTracker(instance, router);
    instance.eventBus44 = eventBus.get();
    // userPrefs is a DeepLinkRouter, kept apart from the UserDataManager prefs used by the base
    // class.
    instance.urlOpener = userPrefs.get();
  }

  /**
   * This writes userPrefs, not the base class prefs that BaseActivityInjector.injectPrefs sets.
   */
  public static void injectPrefs(AllGameVersion8Activity instance,
      Provider<DeepLinkRouter> userPrefs) {
    instance.urlOpener = userPrefs.get();
  }

  public static void injectEventBus(AllGameVersion8Activity instance,
      Provider<EventBus> eventBus) {
    instance.eventBus44 = eventBus.get();
  }
}
