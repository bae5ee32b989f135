package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the injectable fields of a NearbyFeedsFragment from four providers; the fragment is built
 * elsewhere.
 */
public final class NearbyFeedsFragmentMembersInjector implements MembersInjector<NearbyFeedsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider2;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> utilsProvider;

  public NearbyFeedsFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider2,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> utilsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider2 = gsonProvider2;
    this.resourcesProvider = resourcesProvider;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(NearbyFeedsFragment instance) {
    // A null fragment fails fast instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider2.get();
    instance.resources = resourcesProvider.get();
    instance.urlRouter = utilsProvider.get();
  }

  public static MembersInjector<NearbyFeedsFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider2,
      Provider<Resources> resourcesProvider,
      Provider<DeepLinkRouter> utilsProvider) {
    return new NearbyFeedsFragmentMembersInjector(
        eventBusProvider,
        gsonProvider2,
        resourcesProvider,
        utilsProvider);
  }

  /**
   * Sets only the deep link router field, without touching the other injected fields.
   */
  public static void injectUtils(NearbyFeedsFragment instance, Provider<DeepLinkRouter> utilsProvider) {
    instance.urlRouter = utilsProvider.get();
  }
}
