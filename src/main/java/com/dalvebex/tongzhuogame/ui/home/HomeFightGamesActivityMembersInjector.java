package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base activity fields through BaseActivityInjector, then this activity's own eventBus.
 */
public final class HomeFightGamesActivityMembersInjector implements MembersInjector<HomeFightGamesActivity> {
  private final Provider<UserDataManager> prefs;

  private final Provider<Gson> gson;

  private final Provider<IMNotifier> router;

  private final Provider<EventBus> eventBus;

  public HomeFightGamesActivityMembersInjector(Provider<UserDataManager> prefs,
      Provider<Gson> gson, Provider<IMNotifier> router, Provider<EventBus> eventBus) {
    this.prefs = prefs;
    this.gson = gson;
    this.router = router;
    this.eventBus = eventBus;
  }

  public static MembersInjector<HomeFightGamesActivity> create(Provider<UserDataManager> prefs,
      Provider<Gson> gson, Provider<IMNotifier> router, Provider<EventBus> eventBus) {
    return new HomeFightGamesActivityMembersInjector(prefs, gson, router, eventBus);}

  @Override
  public void injectMembers(HomeFightGamesActivity instance) {
    // Throws before touching any Provider, so a null instance causes no partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields prefs, gson and router are set before the subclass field eventBus.
    BaseActivityInjector.injectUserDataManager(instance, prefs);
    BaseActivityInjector.injectGson(instance, gson);
    BaseActivityInjector.injectAppTracker(instance, router);
    instance.eventBus46 = eventBus.get();
  }

  public static void injectEventBus(HomeFightGamesActivity instance, Provider<EventBus> eventBus) {
    instance.eventBus46 = eventBus.get();
  }
}
