/*
 * Members injector for TopUpFragment. It keeps five providers, and injectMembers sets the
 * fragment's five @Inject fields from them with one get() per field on each call. Each static
 * inject method sets a single field, and create builds an injector with the constructor's
 * parameter order.
 */
package com.dalvebex.tongzhuogame.ui.top_up;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TopUpFragment_MembersInjector
    implements MembersInjector<TopUpFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<DeepLinkRouter> routerProvider;

  public TopUpFragment_MembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> routerProvider) {
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.gsonProvider = gsonProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<TopUpFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<Gson> gsonProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<DeepLinkRouter> routerProvider) {
    return new TopUpFragment_MembersInjector(
        eventBusProvider, resourcesProvider, gsonProvider, netUtilsProvider, routerProvider);
  }

  @Override
  public void injectMembers(TopUpFragment instance) {
    // A null fragment throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields have package access, so the injector writes them directly; unlike the activity
    // injector, no base-class fields are filled here.
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.gson = gsonProvider.get();
    instance.netUtils = netUtilsProvider.get();
    instance.router = routerProvider.get();
  }

  /**
   * Each static injector asks its provider once and overwrites only its own field, so calling one
   * after injectMembers replaces just that value.
   */
  public static void injectEventBus(TopUpFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectResources(TopUpFragment instance, Provider<Resources> resourcesProvider) {
    instance.resources = resourcesProvider.get();
  }

  public static void injectGson(TopUpFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectNetUtils(TopUpFragment instance, Provider<NetUtils> netUtilsProvider) {
    instance.netUtils = netUtilsProvider.get();
  }

  public static void injectRouter(TopUpFragment instance, Provider<DeepLinkRouter> routerProvider) {
    instance.router = routerProvider.get();
  }
}
