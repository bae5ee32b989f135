/*
 * Fills the challenge activity's seven injected dependencies from Dagger Providers. Three of them
 * belong to the base activity and are set through BaseActivityInjector; the other four are this
 * activity's own fields. Every injectMembers call takes a fresh get() from each provider, so
 * whether instances are shared depends on how the providers are scoped.
 */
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

public final class LiveGameChallengeSingleActivity_MembersInjector implements MembersInjector<LiveGameChallengeSingleActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LiveGameChallengeSingleActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<LiveGameChallengeSingleActivity> create(Provider<UserDataManager> userDataManagerProvider, Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new LiveGameChallengeSingleActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, userRepoProvider, screenLiveApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(LiveGameChallengeSingleActivity instance) {
    // Injecting into a null activity fails at once with a NullPointerException, before any
    // provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before the subclass fields, following the class hierarchy.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.apiClient = okHttpClientProvider.get();
  }

  /**
   * Each static helper sets a single field from its provider, so other injectors can fill one
   * field without building this class.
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
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.apiClient = okHttpClientProvider.get();
  }
}
