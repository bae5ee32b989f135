/*
 * Assigns nine dependencies of a ScreenLiveStartFragment from Dagger providers. They are the game
 * info, statistics, third-party game, live gift and user repositories, the event bus, the
 * red-envelope and screen-live APIs, and an OkHttp client. create builds the injector with all
 * nine providers, and injectMembers then reads every provider and writes the matching field. The
 * static methods do the same for one field each. Fields are written directly, so they must be
 * visible within this package.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class ScreenLiveStartFragmentMembersInjector implements MembersInjector<ScreenLiveStartFragment> {
  /**
   * There is one provider per injected field, in the same order as the assignments in
   * injectMembers, and all are fixed by the constructor.
   */
  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Every parameter has a distinct type, so a reordered call from create fails to compile. The
   * providers are not null-checked here.
   */
  public ScreenLiveStartFragmentMembersInjector(Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<StatisticRepo> statisticRepoProvider, Provider<EventBus> eventBusProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * A plain factory over the constructor. No provider is called yet, so nothing is fetched until a
   * fragment is injected.
   */
  public static MembersInjector<ScreenLiveStartFragment> create(
      Provider<GameInfoRepo> gameInfoRepoProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
      return new ScreenLiveStartFragmentMembersInjector(gameInfoRepoProvider, statisticRepoProvider, eventBusProvider, thirdPartyGameRepoProvider, liveGiftInfoRepoProvider, redEnvelopesApiProvider, userRepoProvider, screenLiveApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(ScreenLiveStartFragment instance) {
    // A null fragment is rejected before any get() call, so none of the nine providers is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes nine get() calls per fragment, one per field, so injecting three fragments makes 27
    // calls. If one provider throws, the fields before it stay set and the ones after it keep
    // their earlier values.
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.statisticRepo = statisticRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
    instance.liveGiftInfoRepo = liveGiftInfoRepoProvider.get();
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Unlike injectMembers, the static setters skip the null check. Java evaluates the right side
   * before the null receiver fails, so gameInfoRepoProvider.get() still runs for a null fragment.
   */
  public static void injectGameInfoRepo(ScreenLiveStartFragment instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectStatisticRepo(ScreenLiveStartFragment instance,
      Provider<StatisticRepo> statisticRepoProvider) {
    instance.statisticRepo = statisticRepoProvider.get();
  }

  public static void injectEventBus(ScreenLiveStartFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Writes only thirdPartyGameRepo and the other eight fields keep what they held, so calling a
   * subset of these setters leaves the rest unset.
   */
  public static void injectThirdPartyGameRepo(ScreenLiveStartFragment instance,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  public static void injectLiveGiftInfoRepo(ScreenLiveStartFragment instance,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider) {
    instance.liveGiftInfoRepo = liveGiftInfoRepoProvider.get();
  }

  /**
   * Each call fetches anew from the provider, so calling this twice may replace redEnvelopesApi
   * with a different object if the binding yields a new one each time.
   */
  public static void injectRedEnvelopesApi(ScreenLiveStartFragment instance,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }

  public static void injectUserRepo(ScreenLiveStartFragment instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Sets screenLiveApi the same way as the eighth assignment in injectMembers; both paths must
   * change together if the field is renamed or retyped.
   */
  public static void injectScreenLiveApi(ScreenLiveStartFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * okHttpClient takes its value from a provider of OkHttpClient, the same as in injectMembers.
   */
  public static void injectOkHttpClient(ScreenLiveStartFragment instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
