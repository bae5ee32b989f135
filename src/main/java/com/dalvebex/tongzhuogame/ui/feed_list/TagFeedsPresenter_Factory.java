/*
 * Dagger factory for TagFeedsPresenter. It takes the same eight dependency providers as the
 * FollowingFeedAdapter factory, since TagFeedsPresenter's constructor only forwards them to its
 * superclass. get() calls each provider once, constructs a fresh presenter, applies the members
 * injector and returns the presenter; nothing is cached between calls.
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

public final class TagFeedsPresenter_Factory implements Factory<TagFeedsPresenter> {
  /**
   * Run on each new presenter after its constructor has returned.
   */
  private final MembersInjector<TagFeedsPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<CountLimitApi> countLimitApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public TagFeedsPresenter_Factory(MembersInjector<TagFeedsPresenter> membersInjector,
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
  public TagFeedsPresenter get() {
    // Provider values are taken in constructor order: event bus, user repo, conversation API,
    // count-limit API, follow repo, feed API, context, HTTP client. MembersInjectors.injectMembers
    // hands back the same instance it injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new TagFeedsPresenter(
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
   * Static counterpart of the constructor, returning the factory through its Factory interface.
   */
  public static Factory<TagFeedsPresenter> create(MembersInjector<TagFeedsPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> httpClientProvider) {
    return new TagFeedsPresenter_Factory(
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
