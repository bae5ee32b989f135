package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import android.content.res.Resources;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills PlayClawDollFragment's injected fields; the presenter comes from the component's
 * presenter().
 */
public final class PlayClawDollFragment_MembersInjector implements MembersInjector<PlayClawDollFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public PlayClawDollFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<PlayClawDollFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new PlayClawDollFragment_MembersInjector(
        eventBusProvider, gsonProvider, resourcesProvider, netUtilsProvider, deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(PlayClawDollFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.pageRouter = deepLinkRouterProvider.get();
  }
}
