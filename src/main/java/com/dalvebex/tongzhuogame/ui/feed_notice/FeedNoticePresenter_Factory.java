/*
 * Dagger factory that builds FeedNoticePresenter. It keeps the members injector and one provider
 * for each of the six constructor arguments. Each get call draws a value from every provider,
 * constructs a new presenter with them in constructor order, then runs the members injector on it
 * before returning it. Scoping such as PerActivity is not applied here, so any reuse of one
 * presenter is left to the component that wraps this factory.
 */
package com.dalvebex.tongzhuogame.ui.feed_notice;

import android.content.Context;

import com.dalvebex.model.feed_notice.FeedNoticeRepo;
import com.dalvebex.model.group.GroupApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class FeedNoticePresenter_Factory implements Factory<FeedNoticePresenter> {
  /**
   * Fills any injectable members of the presenter after construction.
   */
  private final MembersInjector<FeedNoticePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FeedNoticeRepo> feedNoticeRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  public FeedNoticePresenter_Factory(
      MembersInjector<FeedNoticePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<FeedNoticeRepo> feedNoticeRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.feedNoticeRepoProvider = feedNoticeRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.groupApiProvider = groupApiProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FeedNoticePresenter get() {
    // MembersInjectors.injectMembers returns the instance it was given, so the presenter comes
    // back already injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedNoticePresenter(
            eventBusProvider.get(),
            contextProvider.get(),
            feedNoticeRepoProvider.get(),
            imConversationApiProvider.get(),
            groupApiProvider.get(),
            httpClientProvider.get()));
  }

  /**
   * Static builder used in place of the constructor; it only stores the providers and calls none
   * of them.
   */
  public static Factory<FeedNoticePresenter> create(
      MembersInjector<FeedNoticePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<FeedNoticeRepo> feedNoticeRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new FeedNoticePresenter_Factory(
        membersInjector,
        eventBusProvider,
        contextProvider,
        feedNoticeRepoProvider,
        imConversationApiProvider,
        groupApiProvider,
        httpClientProvider);
  }
}
