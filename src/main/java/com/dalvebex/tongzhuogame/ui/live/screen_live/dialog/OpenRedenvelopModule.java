/*
 * Hands an OpenRedenvelopFragment its event bus, red envelopes API, follow repository and an
 * ImConversationApi, each taken from a provider kept since construction. injectMembers rejects a
 * null fragment, then assigns the four fields in constructor order. The four static methods each
 * assign a single field with no null check. The ImConversationApi goes into the fragment's
 * followTracker field in both injectMembers and injectImConversationApi, not into a field named
 * after it.
 */
package com.dalvebex.tongzhuogame.ui.live.screen_live.dialog;

import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.FollowRepo;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class OpenRedenvelopModule implements MembersInjector<OpenRedenvelopFragment> {
  private final Provider<EventBus> eventBusProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  /**
   * The parameter order is eventBus, redEnvelopesApi, followRepo, imConversationApi, and create
   * forwards them in that order. Because the four types differ, a swapped call does not compile.
   */
  public OpenRedenvelopModule(Provider<EventBus> eventBusProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<FollowRepo> followRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.eventBusProvider = eventBusProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  public static MembersInjector<OpenRedenvelopFragment> create(
      Provider<EventBus> eventBusProvider, Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<FollowRepo> followRepoProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new OpenRedenvelopModule(eventBusProvider, redEnvelopesApiProvider, followRepoProvider, imConversationApiProvider);
  }

  @Override
  public void injectMembers(OpenRedenvelopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A provider that throws leaves the fields after it unassigned, while those before it keep
    // their new values.
    instance.eventBus = eventBusProvider.get();
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
    instance.followRepo = followRepoProvider.get();
    // The ImConversationApi value lands in followTracker, so the provider type and the field type must stay in
    // step.
    instance.followTracker = imConversationApiProvider.get();
  }

  public static void injectEventBus(OpenRedenvelopFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectRedEnvelopesApi(OpenRedenvelopFragment instance,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider) {
    instance.redEnvelopesApi = redEnvelopesApiProvider.get();
  }

  public static void injectFollowRepo(OpenRedenvelopFragment instance,
      Provider<FollowRepo> followRepoProvider) {
    instance.followRepo = followRepoProvider.get();
  }

  /**
   * Sets followTracker.
   */
  public static void injectImConversationApi(OpenRedenvelopFragment instance,
      Provider<ImConversationApi> imConversationApiProvider) {
    instance.followTracker = imConversationApiProvider.get();
  }
}
