/*
 * Dagger factory that builds a SuperFeedsListPresenter from eight dependency providers plus a
 * members injector. Each get() call constructs a new presenter. It passes one value from each
 * provider in the constructor's order, which the presenter forwards to FollowingFeedAdapter. The
 * members injector is then run on the instance, which is returned. create is a static wrapper
 * around the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;

import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class SuperFeedsListPresenterFactory implements Factory<SuperFeedsListPresenter> {
  /**
   * Applied after construction to set injectable fields, including any declared by the superclass.
   */
  private final MembersInjector<SuperFeedsListPresenter> memberInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<CountLimitApi> countLimitApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<FeedApi> feedApiProvider;

  /**
   * Supplies the Context argument; get() requests a fresh value from it for every presenter it
   * builds.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public SuperFeedsListPresenterFactory(MembersInjector<SuperFeedsListPresenter> memberInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<CountLimitApi> countLimitApiProvider, Provider<FollowRepo> followRepoProvider, Provider<FeedApi> feedApiProvider, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.memberInjector = memberInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.countLimitApiProvider = countLimitApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.feedApiProvider = feedApiProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SuperFeedsListPresenter get() {
    // The provider order must match the constructor's parameter order exactly. Several arguments
    // share no type with their neighbours, so swapping providers here would fail to compile rather
    // than mis-wire silently.
    return MembersInjectors.injectMembers(memberInjector, new SuperFeedsListPresenter(eventBusProvider.get(), userRepoProvider.get(), imConversationApiProvider.get(), countLimitApiProvider.get(), followRepoProvider.get(), feedApiProvider.get(), contextProvider.get(), okHttpClientProvider.get()));
  }

  /**
   * Static entry point used by generated components in place of the constructor.
   */
  public static Factory<SuperFeedsListPresenter> create(MembersInjector<SuperFeedsListPresenter> memberInjector, Provider<EventBus> eventBusProvider, Provider<UserRepo> userRepoProvider, Provider<ImConversationApi> imConversationApiProvider, Provider<CountLimitApi> countLimitApiProvider, Provider<FollowRepo> followRepoProvider, Provider<FeedApi> feedApiProvider, Provider<Context> contextProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new SuperFeedsListPresenterFactory(memberInjector, eventBusProvider, userRepoProvider, imConversationApiProvider, countLimitApiProvider, followRepoProvider, feedApiProvider, contextProvider, okHttpClientProvider);
  }
}
