/*
 * Fills a PartyDanmuTabFragment's screenLiveApi, gson and eventBus fields from three providers
 * stored at construction. injectMembers sets all three after a null check, and each static method
 * sets one field from a provider passed in. Values come from each provider's get() at the moment
 * of injection.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class PartyDanmuTabModule implements MembersInjector<PartyDanmuTabFragment>
{
  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<EventBus> eventBusProvider;
  public PartyDanmuTabModule(Provider<ScreenLiveApi> screenLiveApiProvider,
    Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider)
  {
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Throws before any provider is asked when the fragment is null; otherwise fields are written in
   * the order screenLiveApi, gson, eventBus.
   */
  @Override
  public void injectMembers(PartyDanmuTabFragment instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<PartyDanmuTabFragment> create(
    Provider<ScreenLiveApi> screenLiveApiProvider, Provider<Gson> gsonProvider,
    Provider<EventBus> eventBusProvider)
  {
    return new PartyDanmuTabModule(screenLiveApiProvider, gsonProvider, eventBusProvider);
  }

  /**
   * Writes only screenLiveApi; with a null fragment this fails on the field write instead of with
   * the explicit message used by injectMembers.
   */
  public static void injectScreenLiveApi(PartyDanmuTabFragment instance,
    Provider<ScreenLiveApi> screenLiveApiProvider)
  {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectGson(PartyDanmuTabFragment instance, Provider<Gson> gsonProvider)
  {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(PartyDanmuTabFragment instance,
    Provider<EventBus> eventBusProvider)
  {
    instance.eventBus = eventBusProvider.get();
  }
}
