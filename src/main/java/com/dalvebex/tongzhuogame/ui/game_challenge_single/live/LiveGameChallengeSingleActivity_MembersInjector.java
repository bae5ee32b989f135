package com.dalvebex.tongzhuogame.ui.game_challenge_single.live;

import com.google.gson.Gson;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the base activity fields first, then the four fields declared by the activity.
 */
public final class LiveGameChallengeSingleActivity_MembersInjector implements MembersInjector<LiveGameChallengeSingleActivity> {
  private final Provider<UserDataManager> activityInjectorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> helperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<OkHttpClient> apiClientProvider;

  /**
   * Parameter order must match create and the field assignments; swapping two providers of the
   * same type would compile silently.
   */
  public LiveGameChallengeSingleActivity_MembersInjector(Provider<UserDataManager> activityInjectorProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> helperProvider, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> apiClientProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.apiClientProvider = apiClientProvider;
  }

  public static MembersInjector<LiveGameChallengeSingleActivity> create(Provider<UserDataManager> activityInjectorProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> helperProvider, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> apiClientProvider) {
    return new LiveGameChallengeSingleActivity_MembersInjector(activityInjectorProvider, gsonProvider, helperProvider, eventBusProvider, userRepoProvider, screenLiveApiProvider, apiClientProvider);
  }

  /**
   * Every provider is asked once per call, so scoped providers decide whether instances are
   * shared.
   */
  @Override
  public void injectMembers(LiveGameChallengeSingleActivity instance) {
    // A null target fails fast instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are set before the activity's own fields, matching the class hierarchy.
    BaseActivityInjector.injectUserDataManager(instance, activityInjectorProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, helperProvider);
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.apiClient = apiClientProvider.get();
  }

  /**
   * Each static helper sets a single field, letting a subclass injector reuse it without injecting
   * the rest.
   */
  public static void injectEventBus(LiveGameChallengeSingleActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(LiveGameChallengeSingleActivity instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectScreenLiveApi(LiveGameChallengeSingleActivity instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectApiClient(LiveGameChallengeSingleActivity instance,
      Provider<OkHttpClient> apiClientProvider) {
    instance.apiClient = apiClientProvider.get();
  }
}
