/*
 * Fills the two injectable fields of LiveGameDetailControllerFragment from Dagger providers.
 * injectMembers rejects a null target and then assigns both fields, each from a fresh get() on its
 * provider, while the static helpers set one field apiece.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.dalvebex.model.game.doudizhu.DouDiZhuApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveGameDetailControllerFragment_MembersInjector implements MembersInjector<LiveGameDetailControllerFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DouDiZhuApi> douDiZhuApiProvider;

  /**
   * Stores both providers as given; nothing is resolved until injection.
   */
  public LiveGameDetailControllerFragment_MembersInjector(Provider<EventBus> eventBusProvider,
      Provider<DouDiZhuApi> douDiZhuApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.douDiZhuApiProvider = douDiZhuApiProvider;
  }

  public static MembersInjector<LiveGameDetailControllerFragment> create(
      Provider<EventBus> eventBusProvider, Provider<DouDiZhuApi> douDiZhuApiProvider) {
    return new LiveGameDetailControllerFragment_MembersInjector(eventBusProvider, douDiZhuApiProvider);
  }

  @Override
  public void injectMembers(LiveGameDetailControllerFragment instance) {
    // The null check runs before either provider is queried, so a null target leaves both
    // providers untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = eventBusProvider.get();
    instance.douDiZhuApi = douDiZhuApiProvider.get();
  }

  public static void injectEventBus(LiveGameDetailControllerFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.presenter = eventBusProvider.get();
  }

  /**
   * Resolves the provider at call time and overwrites any douDiZhuApi already set.
   */
  public static void injectDouDiZhuApi(LiveGameDetailControllerFragment instance,
      Provider<DouDiZhuApi> douDiZhuApiProvider) {
    instance.douDiZhuApi = douDiZhuApiProvider.get();
  }
}
