/*
 * Injects six dependencies into a ScreenLiveWolfFragment, each taken from a Dagger provider: the
 * game info and user repositories, Gson, the event bus, the screen-live API and an OkHttp client.
 * create stores the providers, and injectMembers calls every one and assigns the fields in order.
 * The static methods assign one field apiece.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live;

import com.google.gson.Gson;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class ScreenLiveWolfFragmentMembersInjector implements MembersInjector<ScreenLiveWolfFragment> {
  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Keeps the providers without resolving or null-checking them; resolution waits until a fragment
   * is injected.
   */
  public ScreenLiveWolfFragmentMembersInjector(Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<Gson> gsonProvider, Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Takes the same six arguments as the constructor and passes them through in order.
   */
  public static MembersInjector<ScreenLiveWolfFragment> create(
      Provider<GameInfoRepo> gameInfoRepoProvider, Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<OkHttpClient> okHttpClientProvider) {
      return new ScreenLiveWolfFragmentMembersInjector(gameInfoRepoProvider, gsonProvider, eventBusProvider, userRepoProvider, screenLiveApiProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(ScreenLiveWolfFragment instance) {
    // A null fragment is refused before any provider is asked, so no get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Makes six get() calls per fragment. If gsonProvider throws, only gameInfoRepo has been set,
    // and gson plus the remaining four fields stay unchanged.
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }

  public static void injectGameInfoRepo(ScreenLiveWolfFragment instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  /**
   * The static setters do no null check; gsonProvider.get() is evaluated before the store fails on
   * a null fragment.
   */
  public static void injectGson(ScreenLiveWolfFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(ScreenLiveWolfFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectUserRepo(ScreenLiveWolfFragment instance,
      Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectScreenLiveApi(ScreenLiveWolfFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Sets only okHttpClient, fetched anew from its provider on each call; the other five fields are
   * untouched.
   */
  public static void injectOkHttpClient(ScreenLiveWolfFragment instance,
      Provider<OkHttpClient> okHttpClientProvider) {
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
