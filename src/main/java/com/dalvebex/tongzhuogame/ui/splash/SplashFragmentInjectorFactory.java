/*
 * Dagger MembersInjector for SplashFragment, holding one Provider for each of its seven injected
 * fields. injectMembers resolves every provider on each call and writes each field directly, so
 * those fields cannot be private. Each static inject method sets a single field, and create is a
 * static factory equal to the constructor.
 */
package com.dalvebex.tongzhuogame.ui.splash;

import android.content.res.Resources;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;

import dagger.MembersInjector;

import app.chat.call.IMNotifier;
import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class SplashFragmentInjectorFactory implements MembersInjector<SplashFragment> {
  /**
   * The constructor and create take the providers in this same order. Each provider has a
   * different type, so passing them in the wrong order fails to compile.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<IMNotifier> imNotifierProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  public SplashFragmentInjectorFactory(
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.resourcesProvider = resourcesProvider;
    this.imNotifierProvider = imNotifierProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
  }

  /**
   * Static form of the constructor, with identical parameter order.
   */
  public static MembersInjector<SplashFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<Resources> resourcesProvider,
      Provider<IMNotifier> imNotifierProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    return new SplashFragmentInjectorFactory(eventBusProvider, imConversationApiProvider, resourcesProvider, imNotifierProvider, netUtilsProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // A null target throws before any provider is resolved.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order. Each get() returns a new or a shared instance depending
    // on the provider's scope.
    instance.eventBus = eventBusProvider.get();
    instance.imConversationApi = imConversationApiProvider.get();
    instance.resources = resourcesProvider.get();
    // The IMNotifier provider fills the field named appConfig.
    instance.appConfig = imNotifierProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  /**
   * Each static helper below sets one field from its provider's get() and leaves the other fields
   * untouched, so a subset can be injected.
   */
  public static void injectEventBus(SplashFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets imConversationApi from the ImConversationApi provider.
   */
  public static void injectLoginHelper(SplashFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.imConversationApi = imConversationApiProvider.get();
  }

  public static void injectResources(SplashFragment instance,
      Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  /**
   * Writes the IMNotifier into appConfig, as injectMembers does.
   */
  public static void injectAppConfig(SplashFragment instance,
      Provider<IMNotifier> imNotifierProvider) {
    instance.appConfig = imNotifierProvider.get();
  }

  public static void injectNetUtils(SplashFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectGameInfoRepo(SplashFragment instance,
      Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectThirdPartyGameRepo(SplashFragment instance,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }
}
