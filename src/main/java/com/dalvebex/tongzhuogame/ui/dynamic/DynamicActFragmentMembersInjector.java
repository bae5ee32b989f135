/*
 * Fills eight fields of a DynamicActFragment for Dagger. The constructor and create only store one
 * provider per dependency. injectMembers later calls get() on each provider in a fixed order and
 * writes the result into the fragment, so every value is read at injection time, not at
 * construction. Each static injectX helper sets one field from a provider, matching one line of
 * injectMembers. The DeepLinkRouter is stored in the field named pageRouter, so the helper name
 * and the field name differ.
 */
package com.dalvebex.tongzhuogame.ui.dynamic;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DynamicActFragmentMembersInjector implements MembersInjector<DynamicActFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public DynamicActFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<NetUtils> netUtilsProvider, Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<FriendRepo> friendRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  /**
   * Returns a new injector on every call, and no instance is cached.
   */
  public static MembersInjector<DynamicActFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<NetUtils> netUtilsProvider, Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<FriendRepo> friendRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new DynamicActFragmentMembersInjector(eventBusProvider, resourcesProvider, deepLinkRouterProvider,
        netUtilsProvider, gsonProvider, imConversationApiProvider, friendRepoProvider, screenLiveApiProvider);
  }

  /**
   * Each helper reads its provider once per call, so two calls can assign different objects if the
   * provider does not return the same one.
   */
  public static void injectFriendRepo(DynamicActFragment instance,
      Provider<FriendRepo> friendRepoProvider) {
    instance.friendRepo = friendRepoProvider.get();
  }

  public static void injectGson(DynamicActFragment instance,
      Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectImConversationApi(DynamicActFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectNetUtils(DynamicActFragment instance,
      Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectResources(DynamicActFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectScreenLiveApi(DynamicActFragment instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Writes into pageRouter, the same field that injectMembers fills from this provider.
   */
  public static void injectDeepLinkRouter(DynamicActFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.pageRouter = deepLinkRouterProvider.get();
  }

  @Override
  public void injectMembers(DynamicActFragment instance) {
    // A null fragment is rejected before any provider is touched, so no dependency is created for
    // a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one by one. If a provider's get() throws, the fields before it stay
    // assigned and the fields after it stay unset.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.pageRouter = deepLinkRouterProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.gson = gsonProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.friendRepo = friendRepoProvider.get();
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  /**
   * Sets only eventBus and leaves the other seven fields untouched.
   */
  public static void injectEventBus(DynamicActFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}
