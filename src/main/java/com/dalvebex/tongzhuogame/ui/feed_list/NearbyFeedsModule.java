/*
 * Dagger factory for FollowingFeedAdapter. get() asks each of the eight providers for one value,
 * in the order of the adapter's @Inject constructor, builds a new adapter from them and runs the
 * members injector on it before returning it. The class holds no adapter of its own, so every
 * get() call builds a fresh one.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;

import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class NearbyFeedsModule implements Factory<FollowingFeedAdapter> {
  /**
   * Applied after construction, for any members injected outside the constructor.
   */
  private final MembersInjector<FollowingFeedAdapter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<CountLimitApi> countLimitApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Only stores the providers; none is called until get().
   */
  public NearbyFeedsModule(
      MembersInjector<FollowingFeedAdapter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.countLimitApiProvider = countLimitApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.feedApiProvider = feedApiProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public FollowingFeedAdapter get() {
    // MembersInjectors.injectMembers runs the injector on the new object and returns that same
    // object, so construction and member injection happen in one step.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FollowingFeedAdapter(
            eventBusProvider.get(),
            userRepoProvider.get(),
            imConversationApiProvider.get(),
            countLimitApiProvider.get(),
            followRepoProvider.get(),
            feedApiProvider.get(),
            contextProvider.get(),
            httpClientProvider.get()));
  }

  /**
   * Static entry point equal to calling the constructor with the same nine arguments.
   */
  public static Factory<FollowingFeedAdapter> create(
      MembersInjector<FollowingFeedAdapter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new NearbyFeedsModule(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        imConversationApiProvider,
        countLimitApiProvider,
        followRepoProvider,
        feedApiProvider,
        contextProvider,
        httpClientProvider);
  }
}
