/*
 * Injects a GameDetailActivity in two stages. First it sets the inherited fields by passing the
 * user data, Gson and IMNotifier providers to BaseActivityInjector's static methods. Then it sets
 * the activity's own event bus, GameInfoRepo, CommonApi, GameApi and ThirdPartyGameRepo fields
 * directly. The eight providers are stored at construction and read on every injectMembers call.
 * The static inject methods here cover only the activity's own five fields; the inherited ones are
 * set through BaseActivityInjector.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameDetailModule implements MembersInjector<GameDetailActivity> {

  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<GameApi> gameApiProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  /**
   * Parameters are positional: the first three providers feed the inherited fields and the last
   * five feed the activity's own.
   */
  public GameDetailModule(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<GameApi> gameApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.commonApiProvider = commonApiProvider;
    this.gameApiProvider = gameApiProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  @Override
  public void injectMembers(GameDetailActivity instance) {
    // Checked before anything is injected, so a null activity never reaches BaseActivityInjector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the subclass's own fields. The providers themselves are
    // handed over, not their values.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // injectAppTracker receives the IMNotifier provider; this call compiles only while its
    // parameter type matches that provider.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    // From here, each of the activity's own fields takes one value from its provider per call.
    instance.eventBus = eventBusProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.commonApi = commonApiProvider.get();
    instance.gameApi = gameApiProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  /**
   * Static factory with the same eight parameters, in the same order as the constructor.
   */
  public static MembersInjector<GameDetailActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<GameApi> gameApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new GameDetailModule(
        userDataManagerProvider,
        gsonProvider,
        imNotifierProvider,
        eventBusProvider,
        gameInfoRepoProvider,
        commonApiProvider,
        gameApiProvider,
        thirdPartyGameRepoProvider);
  }

  /**
   * Sets only the event bus field; these single-field helpers leave the inherited fields
   * untouched.
   */
  public static void injectEventBus(
      GameDetailActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGameInfoRepo(
      GameDetailActivity instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectCommonApi(
      GameDetailActivity instance, Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectGameApi(GameDetailActivity instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectThirdPartyGameRepo(
      GameDetailActivity instance, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }
}
