/*
 * Builds FeedListPresenter instances for Dagger. It holds one Provider per constructor argument
 * plus a members injector. Each get call takes a fresh value from all twelve providers, constructs
 * a new presenter in the order shown and runs field injection on it before returning it. create is
 * a static shorthand for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.blacklists.BlacklistsApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class FeedPresenterFactory implements Factory<FeedListPresenter> {
  /**
   * Applied to every presenter right after construction, so fields injected there are set before
   * get returns.
   */
  private final MembersInjector<FeedListPresenter> membersInjector;

  /**
   * Each provider is queried once per get call, so sharing of instances across presenters is
   * decided by the providers, not by this factory.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<BlacklistsApi> blacklistsApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<Context> contextProvider;

  /**
   * Passed to the presenter's OkHttpClient parameter in the ninth position.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  /**
   * Gson instance handed to the presenter as its last constructor argument.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers; none of them is called until get.
   */
  public FeedPresenterFactory(
      MembersInjector<FeedListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Gson> gsonProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.feedApiProvider = feedApiProvider;
    this.commonApiProvider = commonApiProvider;
    this.blacklistsApiProvider = blacklistsApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Builds a new presenter on every call. The twelve values are passed by position, in the same
   * order as the fields, so reordering either list must keep them aligned with FeedListPresenter's
   * constructor.
   */
  @Override
  public FeedListPresenter get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedListPresenter(
            eventBusProvider.get(),
            feedApiProvider.get(),
            commonApiProvider.get(),
            blacklistsApiProvider.get(),
            imConversationApiProvider.get(),
            followRepoProvider.get(),
            userRepoProvider.get(),
            contextProvider.get(),
            okHttpClientProvider.get(),
            selfInfoApiProvider.get(),
            multiMediaApiProvider.get(),
            gsonProvider.get()));
  }

  /**
   * Equivalent to the constructor, typed as the Factory interface so callers only see get.
   */
  public static Factory<FeedListPresenter> create(
      MembersInjector<FeedListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<BlacklistsApi> blacklistsApiProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<Gson> gsonProvider) {
    return new FeedPresenterFactory(
        membersInjector,
        eventBusProvider,
        feedApiProvider,
        commonApiProvider,
        blacklistsApiProvider,
        imConversationApiProvider,
        followRepoProvider,
        userRepoProvider,
        contextProvider,
        okHttpClientProvider,
        selfInfoApiProvider,
        multiMediaApiProvider,
        gsonProvider);
  }
}
