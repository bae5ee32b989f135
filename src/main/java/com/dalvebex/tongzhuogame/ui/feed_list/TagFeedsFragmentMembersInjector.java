/*
 * Dagger members injector for TagFeedsFragment. It sets the event bus, gson and resources fields,
 * and puts the DeepLinkRouter into the field named navigator. injectMembers assigns all four from
 * the providers stored at construction, in that order. The static injectNavigator sets only the
 * router field, from a provider passed by the caller.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class TagFeedsFragmentMembersInjector implements MembersInjector<TagFeedsFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public TagFeedsFragmentMembersInjector(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  public static MembersInjector<TagFeedsFragment> create(Provider<EventBus> eventBusProvider, Provider<Gson> gsonProvider, Provider<Resources> resourcesProvider, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new TagFeedsFragmentMembersInjector(eventBusProvider, gsonProvider, resourcesProvider, deepLinkRouterProvider);
  }

  @Override
  public void injectMembers(TagFeedsFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.resources = resourcesProvider.get();
    // The router lands in the field named navigator, not one named after its type.
    instance.navigator = deepLinkRouterProvider.get();
  }

  /**
   * Sets only navigator and leaves the other fields untouched; unlike injectMembers it does not
   * check instance for null first.
   */
  public static void injectNavigator(TagFeedsFragment instance, Provider<DeepLinkRouter> deepLinkRouterProvider) {
    instance.navigator = deepLinkRouterProvider.get();
  }
}
