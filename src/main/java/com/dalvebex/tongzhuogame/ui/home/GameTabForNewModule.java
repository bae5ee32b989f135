/*
 * Fills the four injectable fields of a GameTabForNewFragment from providers: an EventBus, a
 * DeepLinkRouter, an ImConversationApi stored in the field unreadMessageManager, and a Gson.
 * injectMembers sets all four at once after a null check, while each static inject method sets a
 * single field and does no null check. Every injection calls get() again, so whether fragments
 * share an instance depends on how each provider is scoped.
 */
package com.dalvebex.tongzhuogame.ui.home;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class GameTabForNewModule implements MembersInjector<GameTabForNewFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<Gson> gsonProvider;

  public GameTabForNewModule(Provider<EventBus> eventBusProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static shortcut for the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<GameTabForNewFragment> create(
      Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> deepLinkRouterProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<Gson> gsonProvider) {
    return new GameTabForNewModule(eventBusProvider, deepLinkRouterProvider, imConversationApiProvider, gsonProvider);
  }

  @Override
  public void injectMembers(GameTabForNewFragment instance) {
    // Fails fast with a NullPointerException before any field is written; the fields are assigned
    // directly, so they must stay visible to this package.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
    instance.unreadMessageManager = imConversationApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static void injectEventBus(GameTabForNewFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectDeepLinkRouter(GameTabForNewFragment instance,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  public static void injectUnreadMessageManager(GameTabForNewFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.unreadMessageManager = imConversationApiProvider.get();
  }

  public static void injectGson(GameTabForNewFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
