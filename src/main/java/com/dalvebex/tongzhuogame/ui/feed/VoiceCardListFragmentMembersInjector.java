/*
 * Sets the EventBus, FeedApi and Gson fields of a VoiceCardListFragment from their providers.
 * injectMembers throws for a null target, and otherwise assigns the three fields in order, calling
 * get() once for each. create wraps the constructor, and the three static methods each set a
 * single field for callers that need only that one.
 */
package com.dalvebex.tongzhuogame.ui.feed;

import com.google.gson.Gson;
import com.dalvebex.model.feed.FeedApi;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class VoiceCardListFragmentMembersInjector
    implements MembersInjector<VoiceCardListFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<Gson> gsonProvider;

  public VoiceCardListFragmentMembersInjector(
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Gson> gsonProvider) {
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(VoiceCardListFragment instance) {
    // Throws before any provider is called, so nothing is resolved for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() result is assigned straight to the fragment's field; no values are cached in this
    // injector.
    instance.eventBus = eventBusProvider.get();
    instance.feedApi = feedApiProvider.get();
    instance.gson = gsonProvider.get();
  }

  public static MembersInjector<VoiceCardListFragment> create(
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Gson> gsonProvider) {
    return new VoiceCardListFragmentMembersInjector(eventBusProvider, feedApiProvider, gsonProvider);
  }

  public static void injectEventBus(VoiceCardListFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectFeedApi(VoiceCardListFragment instance,
      Provider<FeedApi> feedApiProvider) {
    instance.feedApi = feedApiProvider.get();
  }

  /**
   * Sets only gson and leaves the other two fields as they are.
   */
  public static void injectGson(VoiceCardListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }
}
