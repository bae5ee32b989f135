/*
 * Fills eight fields of a HomeGameFragment from seven providers. The EventBus provider feeds two
 * fields, eventBus and socketBus, each through its own get call, so whether they share one bus
 * depends on how that provider is scoped. The DeepLinkRouter lands in pageRouter and the
 * ImConversationApi in messageCounter. injectMembers writes every field at once, while the static
 * helpers each write one field from a provider given by the caller.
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

public final class HomeGameFragmentInjector implements MembersInjector<HomeGameFragment> {
  /**
   * Read twice per injectMembers call, once for eventBus and once for socketBus.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  public HomeGameFragmentInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<UserRepo> userRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order. No provider is read until
   * injectMembers runs.
   */
  public static MembersInjector<HomeGameFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<UserRepo> userRepoProvider) {
    return new HomeGameFragmentInjector(
        eventBusProvider,
        gsonProvider,
        deepLinkRouterProvider,
        imConversationApiProvider,
        netUtilsProvider,
        screenLiveApiProvider,
        userRepoProvider);
  }

  /**
   * Writes eventBus only and leaves socketBus as it was.
   */
  public static void injectEventBus(HomeGameFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectGson(HomeGameFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  /**
   * The IM conversation helper is stored under the field name messageCounter.
   */
  public static void injectMessageCounter(HomeGameFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.messageCounter = imConversationApiProvider.get();
  }

  public static void injectNetUtils(HomeGameFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectScreenLiveApi(HomeGameFragment instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * The router is stored in the field pageRouter.
   */
  public static void injectDeepLinkRouter(HomeGameFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.pageRouter = deepLinkRouterProvider.get();
  }

  public static void injectUserRepo(HomeGameFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Throws NullPointerException for a null fragment before touching any provider. The field writes
   * then follow a fixed order, eventBus first and userRepo last, and each calls its provider's get
   * once, so seven providers give eight reads.
   */
  @Override
  public void injectMembers(HomeGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.pageRouter = deepLinkRouterProvider.get();
    instance.messageCounter = imConversationApiProvider.get();
    // This is the second read of the EventBus provider in this call; with an unscoped provider it
    // can yield a different bus from the one stored in eventBus.
    instance.socketBus = eventBusProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
    instance.userRepo = userRepoProvider.get();
  }

  /**
   * Sets only socketBus, from whichever provider is passed in, so it can differ from eventBus
   * when called on its own.
   */
  public static void injectSocketBus(HomeGameFragment instance, Provider<EventBus> secondEventBusProvider) {
    instance.socketBus = secondEventBusProvider.get();
  }
}
