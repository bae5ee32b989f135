package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.google.gson.Gson;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Sets the eventBus, gson and payHelper fields. payHelper receives the DeepLinkRouter from
 * helperProvider.
 */
public final class VoiceChatFragmentMembersInjector implements MembersInjector<VoiceChatFragment> {
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<DeepLinkRouter> helperProvider;

  public VoiceChatFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> helperProvider) {
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public void injectMembers(VoiceChatFragment instance) {
    // A null instance fails immediately instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked on every injection. Whether the same object comes back depends on its
    // binding's scope.
    instance.eventBus = eventBusProvider.get();
    instance.gson = gsonProvider.get();
    instance.payHelper = helperProvider.get();
  }

  public static MembersInjector<VoiceChatFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<DeepLinkRouter> helperProvider) {
    return new VoiceChatFragmentMembersInjector(
        eventBusProvider, gsonProvider, helperProvider);
  }
}
