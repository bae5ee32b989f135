/*
 * Fills the six dependency fields of a PartyDanmuDialog (CommonApi, ScreenLiveApi, SelfInfoApi,
 * EventBus, Gson, NetUtils) from providers stored at construction. injectMembers sets all six in
 * one pass, while each static inject method sets a single field from a provider passed at the
 * call. The dialog's fields are written directly, so they must stay visible to this package with
 * these names and types. Each value comes from the provider's get() at injection time, so whether
 * instances are shared follows the providers themselves.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state beyond the six providers, so one instance can inject any number of dialogs, each
 * getting values fetched during its own injection.
 */
public final class PartyDanmuDialogModule implements MembersInjector<PartyDanmuDialog>
{
  private final Provider<CommonApi> commonApiProvider;
  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<NetUtils> netUtilsProvider;
  public PartyDanmuDialogModule(Provider<CommonApi> commonApiProvider,
    Provider<ScreenLiveApi> screenLiveApiProvider, Provider<SelfInfoApi> selfInfoApiProvider,
    Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
    Provider<NetUtils> netUtilsProvider)
  {
    this.commonApiProvider = commonApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  @Override
  public void injectMembers(PartyDanmuDialog instance)
  {
    // Rejects a null dialog before any provider is asked for a value.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the fields set before it
    // stay set and the later ones are left untouched.
    instance.commonApi = commonApiProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }

  /**
   * Static factory returning the same injector the constructor builds; the providers are stored as
   * given, with no null check.
   */
  public static MembersInjector<PartyDanmuDialog> create(Provider<CommonApi> commonApiProvider,
    Provider<ScreenLiveApi> screenLiveApiProvider, Provider<SelfInfoApi> selfInfoApiProvider,
    Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
    Provider<NetUtils> netUtilsProvider)
  {
    return new PartyDanmuDialogModule(commonApiProvider, screenLiveApiProvider, selfInfoApiProvider, eventBusProvider, gsonProvider, netUtilsProvider);
  }

  /**
   * Sets only commonApi and leaves the dialog's other fields as they are; the static methods below
   * do the same for one field each.
   */
  public static void injectCommonApi(PartyDanmuDialog instance, Provider<CommonApi> commonApiProvider)
  {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectScreenLiveApi(PartyDanmuDialog instance,
    Provider<ScreenLiveApi> screenLiveApiProvider)
  {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectSelfInfoApi(PartyDanmuDialog instance,
    Provider<SelfInfoApi> selfInfoApiProvider)
  {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  public static void injectEventBus(PartyDanmuDialog instance, Provider<EventBus> eventBusProvider)
  {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(PartyDanmuDialog instance, Provider<Gson> gsonProvider)
  {
    instance.gson = gsonProvider.get();
  }

  public static void injectNetUtils(PartyDanmuDialog instance, Provider<NetUtils> netUtilsProvider)
  {
    instance.netUtils = netUtilsProvider.get();
  }
}
