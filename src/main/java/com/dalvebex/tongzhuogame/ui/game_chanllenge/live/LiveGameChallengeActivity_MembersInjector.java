/*
 * Fills a LiveGameChallengeActivity's injected fields from one provider per dependency.
 * injectMembers first hands the user data manager, Gson and IM notifier providers to
 * BaseActivityInjector for the base-class fields, then sets the activity's own four fields. The
 * static inject methods each set one of those four fields alone. Each field takes whatever its
 * provider's get returns at the moment of injection.
 */
package com.dalvebex.tongzhuogame.ui.game_chanllenge.live;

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

public final class LiveGameChallengeActivity_MembersInjector implements MembersInjector<LiveGameChallengeActivity> {
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the seven providers; nothing is fetched until injectMembers or a static inject
   * method runs.
   */
  public LiveGameChallengeActivity_MembersInjector(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<LiveGameChallengeActivity> create(
      Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LiveGameChallengeActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider, eventBusProvider, userRepoProvider, screenLiveApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(LiveGameChallengeActivity instance) {
    // A null activity fails at once with a NullPointerException, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass's own; the IM notifier provider goes
    // to injectAppTracker as written.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  /**
   * Sets only eventBus, calling the provider once on each use.
   */
  public static void injectEventBus(LiveGameChallengeActivity instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(LiveGameChallengeActivity instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectScreenLiveApi(LiveGameChallengeActivity instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectOkHttpClient(LiveGameChallengeActivity instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
