/*
 * Fills eight injectable fields of a NewHomeCenterFragment from seven Dagger providers.
 * injectMembers rejects a null target and then assigns each field from a provider's get(). The
 * EventBus provider is read twice, once for eventBus and once for chatEventBus. Some fields are
 * named differently from their provider: routeHelper gets the DeepLinkRouter, and messageStore
 * gets the ImConversationApi. Each static inject method sets one field without the null check.
 */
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

public final class NewHomeCenterFragmentMembersInjector implements MembersInjector<NewHomeCenterFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  public NewHomeCenterFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<NetUtils> netUtilsProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<UserRepo> userRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.userRepoProvider = userRepoProvider;
  }

  public static MembersInjector<NewHomeCenterFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<NetUtils> netUtilsProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider, Provider<UserRepo> userRepoProvider) {
    return new NewHomeCenterFragmentMembersInjector(eventBusProvider, gsonProvider, deepLinkRouterProvider, imConversationApiProvider,
        netUtilsProvider, screenLiveApiProvider, userRepoProvider);}

  @Override
  public void injectMembers(NewHomeCenterFragment instance) {
    // Checked before any get() call, so a null target receives nothing and no dependency is
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written in the order below; if a get() throws, the fields written before it stay
    // set.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.routeHelper = deepLinkRouterProvider.get();
    instance.messageStore = imConversationApiProvider.get();
    // This is a second get() on the same EventBus provider: eventBus and chatEventBus point at one
    // bus only when that provider returns a shared instance, which its scope decides.
    instance.chatEventBus = eventBusProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Sets only eventBus; chatEventBus, filled from the same provider, is left unchanged.
   */
  public static void injectEventBus(NewHomeCenterFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(NewHomeCenterFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * Writes messageStore, which injectMembers fills from the ImConversationApi provider.
   */
  public static void injectMessageStore(NewHomeCenterFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.messageStore = imConversationApiProvider.get();
  }

  public static void injectNetUtils(NewHomeCenterFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectScreenLiveApi(NewHomeCenterFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Writes routeHelper, the field that injectMembers fills from the DeepLinkRouter provider.
   */
  public static void injectRouteHelper(NewHomeCenterFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.routeHelper = deepLinkRouterProvider.get();
  }

  public static void injectUserRepo(NewHomeCenterFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Reads the EventBus provider again; calling this after injectEventBus gives chatEventBus a
   * separate get() result, which may or may not be the same bus as eventBus.
   */
  public static void injectChatEventBus(NewHomeCenterFragment instance, Provider<EventBus> eventBusProvider) {
    instance.chatEventBus = eventBusProvider.get();
  }
}
