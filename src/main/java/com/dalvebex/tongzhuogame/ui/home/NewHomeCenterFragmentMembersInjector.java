package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Copies dependencies from its Providers into a NewHomeCenterFragment's fields; each field is
 * filled by calling get() on its Provider.
 */
public final class NewHomeCenterFragmentMembersInjector implements MembersInjector<NewHomeCenterFragment> {
  private final Provider<EventBus> eventBus;

  private final Provider<Gson> gson;

  private final Provider<DeepLinkRouter> prefsProvider;

  private final Provider<ImConversationApi> routerProvider;

  private final Provider<NetUtils> netUtils;

  private final Provider<ScreenLiveApi> screenLiveApi;

  private final Provider<UserRepo> userRepo;

  public NewHomeCenterFragmentMembersInjector(Provider<EventBus> eventBus, Provider<Gson> gson,
      Provider<DeepLinkRouter> prefsProvider, Provider<ImConversationApi> routerProvider,
      Provider<NetUtils> netUtils, Provider<ScreenLiveApi> screenLiveApi,
      Provider<UserRepo> userRepo) {
    this.eventBus = eventBus;
    this.gson = gson;
    this.prefsProvider = prefsProvider;
    this.routerProvider = routerProvider;
    this.netUtils = netUtils;
    this.screenLiveApi = screenLiveApi;
    this.userRepo = userRepo;
  }

  public static MembersInjector<NewHomeCenterFragment> create(Provider<EventBus> eventBus,
      Provider<Gson> gson, Provider<DeepLinkRouter> prefsProvider,
      Provider<ImConversationApi> routerProvider, Provider<NetUtils> netUtils,
      Provider<ScreenLiveApi> screenLiveApi, Provider<UserRepo> userRepo) {
    return new NewHomeCenterFragmentMembersInjector(eventBus, gson, prefsProvider, routerProvider,
        netUtils, screenLiveApi, userRepo);}

  @Override
  public void injectMembers(NewHomeCenterFragment instance) {
    // Rejects null up front so no Provider is asked for a value when there is nothing to inject
    // into.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
    instance.gson = gson.get();
    // The field named prefsProvider supplies the DeepLinkRouter that ends up in routeHelper.
    instance.routeHelper = prefsProvider.get();
    // The field named routerProvider supplies the ImConversationApi value that ends up in messageStore.
    instance.messageStore = routerProvider.get();
    // homeEventBus comes from the same eventBus Provider as eventBus, with a separate get() call,
    // so whether both fields hold one instance depends on that Provider's scope.
    instance.chatEventBus = eventBus.get();
    instance.netUtils = netUtils.get();
    instance.screenLiveApi = screenLiveApi.get();
    instance.userRepo = userRepo.get();
  }

  public static void injectEventBus(NewHomeCenterFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectGson(NewHomeCenterFragment instance, Provider<Gson> gson) {
    instance.gson = gson.get();
  }

  /**
   * Despite the name, this sets messageStore, not a field called router.
   */
  public static void injectRouter(NewHomeCenterFragment instance, Provider<ImConversationApi> router) {
    instance.messageStore = router.get();
  }

  public static void injectNetUtils(NewHomeCenterFragment instance, Provider<NetUtils> netUtils) {
    instance.netUtils = netUtils.get();
  }

  public static void injectScreenLiveApi(NewHomeCenterFragment instance,
      Provider<ScreenLiveApi> screenLiveApi) {
    instance.screenLiveApi = screenLiveApi.get();
  }

  /**
   * Despite the name, this sets routeHelper from a DeepLinkRouter Provider.
   */
  public static void injectPrefs(NewHomeCenterFragment instance, Provider<DeepLinkRouter> prefs) {
    instance.routeHelper = prefs.get();
  }

  public static void injectUserRepo(NewHomeCenterFragment instance, Provider<UserRepo> userRepo) {
    instance.userRepo = userRepo.get();
  }

  /**
   * Takes the same Provider type as injectEventBus but writes homeEventBus instead.
   */
  public static void injectHomeEventBus(NewHomeCenterFragment instance, Provider<EventBus> eventBus) {
    instance.chatEventBus = eventBus.get();
  }
}
