/*
 * Fills the gson, eventBus and screenLiveApi fields of a PkDetailDialog from three Providers kept
 * since construction. injectMembers throws on a null dialog and then assigns the three fields in
 * that order. The static helpers each set one field from a Provider the caller passes in, and none
 * of them checks for null.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PkDetailDialog_MembersInjector implements MembersInjector<PkDetailDialog> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public PkDetailDialog_MembersInjector(Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  public static MembersInjector<PkDetailDialog> create(Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new PkDetailDialog_MembersInjector(gsonProvider, eventBusProvider, screenLiveApiProvider);
  }

  @Override
  public void injectMembers(PkDetailDialog instance) {
    // The check comes before any get(), so a null dialog fails without touching any Provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each Provider is asked once per call, so whether these instances are shared across dialogs
    // depends on each Provider's scope.
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Only gson is replaced here; the other two fields keep whatever they held.
   */
  public static void injectGson(PkDetailDialog instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(PkDetailDialog instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectScreenLiveApi(PkDetailDialog instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }
}
