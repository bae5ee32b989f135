package com.dalvebex.tongzhuogame.ui.bloody_battle_rank;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the base activity fields and then this activity's event bus.
 */
public final class BloodyBattleRankActivity_MembersInjector implements MembersInjector<BloodyBattleRankActivity> {
  /**
   * This field holds the UserDataManager provider even though it shares its name with the static
   * create() method.
   */
  private final Provider<UserDataManager> create;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imageLoaderProvider;

  private final Provider<EventBus> eventBusProvider;

  public BloodyBattleRankActivity_MembersInjector(
      Provider<UserDataManager> create, 
      Provider<Gson> gsonProvider, 
      Provider<IMNotifier> imageLoaderProvider, 
      Provider<EventBus> eventBusProvider) {
    this.create = create;
    this.gsonProvider = gsonProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BloodyBattleRankActivity> create(
      Provider<UserDataManager> create, 
      Provider<Gson> gsonProvider, 
      Provider<IMNotifier> imageLoaderProvider, 
      Provider<EventBus> eventBusProvider) {
    return new BloodyBattleRankActivity_MembersInjector(create, gsonProvider, imageLoaderProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BloodyBattleRankActivity instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are set before the subclass field, in the order the providers were
    // passed in.
    BaseActivityInjector.injectUserDataManager(instance, create);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imageLoaderProvider);
    instance.eventBus14 = eventBusProvider.get();
  }

  public static void injectEventBus(BloodyBattleRankActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus14 = eventBusProvider.get();
  }
}
