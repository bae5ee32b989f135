/*
 * Fills the four injectable fields of a ScreenLiveCreateFragment from Dagger providers held by the
 * injector: the event bus, the common API, the screen-live API and Gson. A component builds one
 * injector through create and then calls injectMembers on each fragment. The static inject methods
 * set a single field for callers that need only that. No provider is resolved at construction;
 * each get() runs only when a field is being set.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ScreenLiveCreateFragmentMembersInjector implements MembersInjector<ScreenLiveCreateFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Providers are stored as given and not null-checked, so a null one fails with a
   * NullPointerException only when injectMembers or a static injector calls it.
   */
  public ScreenLiveCreateFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<ScreenLiveCreateFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<Gson> gsonProvider) {
      return new ScreenLiveCreateFragmentMembersInjector(eventBusProvider, commonApiProvider, screenLiveApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(ScreenLiveCreateFragment instance) {
    // Checked before any provider is called, so a null fragment causes no provider lookups.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  /**
   * There is no null check here: Java evaluates eventBusProvider.get() before the null instance
   * fails the field store, so the provider still runs for a null fragment.
   */
  public static void injectEventBus(ScreenLiveCreateFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectCommonApi(ScreenLiveCreateFragment instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectScreenLiveApi(ScreenLiveCreateFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectGson(ScreenLiveCreateFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
