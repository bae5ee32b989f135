/*
 * Fills the injected fields of a LiveFragment from seven providers, one per dependency. The
 * constructor or create() stores the providers; injectMembers then calls get() on each provider
 * and assigns the results in a fixed order. The static inject* methods each set a single field
 * from a provider passed in by the caller. Each assignment takes whatever the provider returns at
 * that moment, so whether fragments share an instance is decided by the providers, not here.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveFragmentMembersInjector implements MembersInjector<LiveFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  public LiveFragmentMembersInjector(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<UserInfoApi> userInfoApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.userInfoApiProvider = userInfoApiProvider;
  }

  /**
   * Static factory that does the same as the constructor, returned as the MembersInjector
   * interface.
   */
  public static MembersInjector<LiveFragment> create(Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider, Provider<UserInfoApi> userInfoApiProvider) {
    return new LiveFragmentMembersInjector(eventBusProvider, gsonProvider,
        resourcesProvider, netUtilsProvider, imConversationApiProvider, deepLinkRouterProvider,
        userInfoApiProvider);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // The null check runs before any provider is touched, so a null target fails without calling
    // get() on any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The EventBus is stored in the fragment field named component, and the DeepLinkRouter below
    // goes into urlNavigator.
    instance.component = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.urlNavigator = deepLinkRouterProvider.get();
    instance.userInfoApi = userInfoApiProvider.get();
  }

  /**
   * These static helpers do not check instance, so a null fragment fails with a
   * NullPointerException on the assignment after get() has already run.
   */
  public static void injectEventBus(LiveFragment instance, Provider<EventBus> eventBusProvider) {
    instance.component = eventBusProvider.get();
  }

  public static void injectGson(LiveFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectResources(LiveFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectNetUtils(LiveFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectImConversationApi(LiveFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectUrlNavigator(LiveFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.urlNavigator = deepLinkRouterProvider.get();
  }

  public static void injectUserInfoApi(LiveFragment instance,
      Provider<UserInfoApi> userInfoApiProvider) {
    instance.userInfoApi = userInfoApiProvider.get();
  }
}
