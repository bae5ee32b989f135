/*
 * Dagger members injector for ScreenLiveActivity. It stores nine providers and, in injectMembers,
 * first fills the base-activity fields through BaseActivityInjector and then assigns the
 * activity's own API, network, event-bus and Gson fields. Each value comes from a get() call made
 * at injection time. The static inject methods each set one field, so other injectors can reuse
 * them one at a time.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.tongzhuogame.base.BaseActivityInjector;
import com.dalvebex.tongzhuogame.utils.UserDataManager;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class ScreenLiveActivity_MembersInjector implements MembersInjector<ScreenLiveActivity> {
  /**
   * One provider per dependency. No provider is called until injectMembers or a static inject
   * method runs.
   */
  private final Provider<UserDataManager> userDataManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  /**
   * Only stores the providers. No dependency is resolved here, so building the injector costs
   * nothing until injection.
   */
  public ScreenLiveActivity_MembersInjector(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<NetUtils> netUtilsProvider, Provider<CommonApi> commonApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
    this.userDataManagerProvider = userDataManagerProvider;
    this.gsonProvider = gsonProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.eventBusProvider = eventBusProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.commonApiProvider = commonApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
  }

  /**
   * Static factory that takes the same nine providers, in the same order as the constructor.
   */
  public static MembersInjector<ScreenLiveActivity> create(Provider<UserDataManager> userDataManagerProvider,
      Provider<Gson> gsonProvider, Provider<IMNotifier> imNotifierProvider,
      Provider<EventBus> eventBusProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<NetUtils> netUtilsProvider, Provider<CommonApi> commonApiProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<MultiMediaApi> multiMediaApiProvider) {
    return new ScreenLiveActivity_MembersInjector(userDataManagerProvider, gsonProvider, imNotifierProvider,
        eventBusProvider, screenLiveApiProvider, netUtilsProvider, commonApiProvider, okHttpClientProvider, multiMediaApiProvider);
  }

  @Override
  public void injectMembers(ScreenLiveActivity instance) {
    // A null activity fails at once with a NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then this activity's own fields below.
    BaseActivityInjector.injectUserDataManager(instance, userDataManagerProvider);
    BaseActivityInjector.injectGson(instance, gsonProvider);
    // The IMNotifier provider is handed to the base injector's injectAppTracker method.
    BaseActivityInjector.injectAppTracker(instance, imNotifierProvider);
    instance.eventBus = eventBusProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.commonApi = commonApiProvider.get();
    // The OkHttpClient is stored in the field named downloader. injectOkHttpClient writes that
    // same field.
    instance.downloader = okHttpClientProvider.get();
    instance.multiMediaApi = multiMediaApiProvider.get();
    // gsonProvider is asked twice: once for the base-class field above and once for this class's
    // own gson field, through separate get() calls.
    instance.gson = gsonProvider.get();
  }

  /**
   * Each static injector calls get() once and assigns a single field. Unlike injectMembers, none
   * of them checks the instance for null.
   */
  public static void injectEventBus(ScreenLiveActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectScreenLiveApi(ScreenLiveActivity instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectNetUtils(ScreenLiveActivity instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectCommonApi(ScreenLiveActivity instance,
      Provider<CommonApi> commonApiProvider) {
    instance.commonApi = commonApiProvider.get();
  }

  public static void injectOkHttpClient(ScreenLiveActivity instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.downloader = okHttpClientProvider.get();
  }

  public static void injectMultiMediaApi(ScreenLiveActivity instance,
      Provider<MultiMediaApi> multiMediaApiProvider) {
    instance.multiMediaApi = multiMediaApiProvider.get();
  }

  public static void injectGson(ScreenLiveActivity instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
