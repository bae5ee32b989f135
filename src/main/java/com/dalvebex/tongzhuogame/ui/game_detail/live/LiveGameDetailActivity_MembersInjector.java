/*
 * Fills the injectable fields of LiveGameDetailActivity from Dagger providers. The create factory
 * and the constructor store nine providers. injectMembers first fills three base-class fields
 * through BaseActivityInjector, then assigns the activity's own six fields, each from one get()
 * call made at injection time. The static inject methods each set a single field, for callers that
 * inject fields one at a time instead of through an injector instance.
 */
package com.dalvebex.tongzhuogame.ui.game_detail.live;

import com.google.gson.Gson;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class LiveGameDetailActivity_MembersInjector implements MembersInjector<LiveGameDetailActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them afresh
   * for the objects it assigns.
   */
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Argument order must match create and the field list. Each provider is stored exactly as given,
   * with no null check here.
   */
  public LiveGameDetailActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider, Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it only forwards the nine
   * providers.
   */
  public static MembersInjector<LiveGameDetailActivity> create(
      Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new LiveGameDetailActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, userRepoProvider, screenLiveApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(LiveGameDetailActivity instance) {
    // A null target fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields, through shared BaseActivityInjector
    // helpers that take the provider rather than its value.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // Each subclass field gets the result of one get() on its provider. The assignments don't
    // depend on each other, so their order only decides when each provider is first asked.
    instance.eventBus = eventBusProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Sets only eventBus and resolves the provider at call time. The other static setters below
   * follow the same pattern for their single field.
   */
  public static void injectEventBus(LiveGameDetailActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGameInfoRepo(LiveGameDetailActivity instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectThirdPartyGameRepo(LiveGameDetailActivity instance,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  public static void injectUserRepo(LiveGameDetailActivity instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectScreenLiveApi(LiveGameDetailActivity instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectOkHttpClient(LiveGameDetailActivity instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
