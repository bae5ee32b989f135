/*
 * Fills the injectable fields of a GameDetailControllerFragment from five javax.inject providers.
 * The constructor, or create, stores the providers, and injectMembers pulls one value from each
 * and writes it into the fragment. The static inject methods do the same for a single field, for
 * callers that set one dependency at a time. The only state held is the stored providers, so one
 * module can inject any number of fragments.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.google.gson.Gson;
import com.dalvebex.model.game.doudizhu.DouDiZhuApi;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.vip.VipApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameDetailControllerModule implements MembersInjector<GameDetailControllerFragment> {

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  private final Provider<VipApi> vipApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers or a static
   * injector runs.
   */
  public GameDetailControllerModule(
      Provider<EventBus> eventBusProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<VipApi> vipApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
    this.vipApiProvider = vipApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(GameDetailControllerFragment instance) {
    // Rejects a null fragment before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The EventBus value goes into the fragment's field named presenter. Each provider's get()
    // runs once per call, so whether two fragments share an object depends on how each binding is
    // scoped.
    instance.presenter = eventBusProvider.get();
    instance.douDiZhuApi = douDiZhuApiProvider.get();
    instance.vipApi = vipApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * Same as calling the constructor, but returned as the MembersInjector interface.
   */
  public static MembersInjector<GameDetailControllerFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider,
      Provider<VipApi> vipApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider) {
    return new GameDetailControllerModule(
        eventBusProvider, douDiZhuApiProvider, vipApiProvider, selfInfoApiProvider, gsonProvider);
  }

  public static void injectEventBus(
      GameDetailControllerFragment instance, Provider<EventBus> eventBusProvider) {
    instance.presenter = eventBusProvider.get();
  }

  public static void injectDouDiZhuApi(
      GameDetailControllerFragment instance, Provider<DouDiZhuApi> douDiZhuApiProvider) {
    instance.douDiZhuApi = douDiZhuApiProvider.get();
  }

  public static void injectVipApi(
      GameDetailControllerFragment instance, Provider<VipApi> vipApiProvider) {
    instance.vipApi = vipApiProvider.get();
  }

  public static void injectSelfInfoApi(
      GameDetailControllerFragment instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectGson(GameDetailControllerFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
