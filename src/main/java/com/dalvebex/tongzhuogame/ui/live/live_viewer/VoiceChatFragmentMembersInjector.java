/*
 * Holds one provider per dependency. On each injectMembers call it asks every provider for a value
 * and writes that value straight into the fragment's package-visible fields.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the eventBus, gson and deepLinkRouter fields.
 */
public final class VoiceChatFragmentMembersInjector implements MembersInjector<VoiceChatFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<DeepLinkRouter> deepLinkRouterProvider;

  public VoiceChatFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.deepLinkRouterProvider = deepLinkRouterProvider;
  }

  @Override
  public void injectMembers(VoiceChatFragment instance) {
    // A null fragment fails with a NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are asked again on every call, so whether fragments share instances depends on
    // how the providers are scoped.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.deepLinkRouter = deepLinkRouterProvider.get();
  }

  /**
   * Static entry point that takes the providers in the same order as the constructor.
   */
  public static MembersInjector<VoiceChatFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> deepLinkRouterProvider) {
    return new VoiceChatFragmentMembersInjector(
        eventBusProvider, gsonProvider, deepLinkRouterProvider);
  }
}
