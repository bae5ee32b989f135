package com.dalvebex.tongzhuogame.ui.vip;

import android.content.res.Resources;

import com.dalvebex.common.utils.net.NetUtils;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects VipFragment's Gson, event bus, resources and network check; the presenter comes from the
 * component's presenter().
 */
public final class VipFragment_MembersInjector implements MembersInjector<VipFragment> {
  private final Provider<Gson> gsonProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<NetUtils> netUtilsProvider;

  public VipFragment_MembersInjector(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider) {
    this.gsonProvider = gsonProvider;
    this.eventBusProvider = eventBusProvider;
    this.resourcesProvider = resourcesProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  public static MembersInjector<VipFragment> create(
      Provider<Gson> gsonProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider) {
    return new VipFragment_MembersInjector(
        gsonProvider, eventBusProvider, resourcesProvider, netUtilsProvider);
  }

  @Override
  public void injectMembers(VipFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gson = gsonProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.resources = resourcesProvider.get();
    instance.netUtils = netUtilsProvider.get();
  }
}
