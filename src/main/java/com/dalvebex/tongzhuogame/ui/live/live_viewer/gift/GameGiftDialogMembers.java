/*
 * Dagger members injector for GameGiftDialog that assigns its self-info API, live gift info repo
 * and event bus fields from three stored providers. injectMembers sets all three in that order
 * after a null check; the static setters each set one field from a provider passed in directly,
 * with no null check.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.gift;

import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameGiftDialogMembers implements MembersInjector<GameGiftDialog> {
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * Providers are kept unresolved; each get() runs only when injection happens.
   */
  public GameGiftDialogMembers(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<EventBus> eventBusProvider) {
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GameGiftDialog> create(
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<EventBus> eventBusProvider) {
    return new GameGiftDialogMembers(selfInfoApiProvider, liveGiftInfoRepoProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GameGiftDialog instance) {
    if (instance == null) {
      // Rejected before any field is touched, so a null dialog never leaves partial state.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider throwing here leaves any field assigned above it already set.
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.liveGiftInfoRepo = liveGiftInfoRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Each static setter calls get() on its own provider, independent of any injector instance.
   */
  public static void injectLiveGiftInfoRepo(GameGiftDialog instance,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider) {
    instance.liveGiftInfoRepo = liveGiftInfoRepoProvider.get();
  }

  public static void injectSelfInfoApi(GameGiftDialog instance,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(GameGiftDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
