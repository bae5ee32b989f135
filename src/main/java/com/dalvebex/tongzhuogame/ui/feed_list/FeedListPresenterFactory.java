/*
 * Builds FeedListPresenter2 instances for Dagger. It keeps one Provider per constructor argument
 * plus a members injector. Each get call pulls one value from every provider, constructs a new
 * presenter with them and runs field injection on it before returning it. create is a static
 * shorthand for the constructor.
 */
package com.dalvebex.tongzhuogame.ui.feed_list;

import android.content.Context;

import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class FeedListPresenterFactory implements Factory<FeedListPresenter2> {
  /**
   * Runs field injection on every presenter right after it is constructed in get.
   */
  private final MembersInjector<FeedListPresenter2> membersInjector;

  /**
   * Each provider is asked once per get call, so whether two presenters share a dependency depends
   * on the provider, not on this factory.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  /**
   * Its value goes to the presenter's ImConversationApi parameter named preferences.
   */
  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<CountLimitApi> countLimitApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<Context> contextProvider;

  /**
   * Its value goes to the presenter's OkHttpClient parameter named sessionStore.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This provider and the two after it feed the three dependencies FeedListPresenter2 adds beyond
   * its superclass.
   */
  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public FeedListPresenterFactory(
      MembersInjector<FeedListPresenter2> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.countLimitApiProvider = countLimitApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.feedApiProvider = feedApiProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  /**
   * Returns a new presenter on every call. The arguments follow FeedListPresenter2's constructor
   * order: the eight passed to its superclass first, then the game repo, the third-party game repo
   * and the live api.
   */
  @Override
  public FeedListPresenter2 get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        membersInjector,
        new FeedListPresenter2(
            eventBusProvider.get(),
            userRepoProvider.get(),
            imConversationApiProvider.get(),
            countLimitApiProvider.get(),
            followRepoProvider.get(),
            feedApiProvider.get(),
            contextProvider.get(),
            okHttpClientProvider.get(),
            gameInfoRepoProvider.get(),
            thirdPartyGameRepoProvider.get(),
            screenLiveApiProvider.get()));
  }

  /**
   * Equivalent to the constructor, returned as the Factory interface so callers depend only on
   * get.
   */
  public static Factory<FeedListPresenter2> create(
      MembersInjector<FeedListPresenter2> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new FeedListPresenterFactory(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        imConversationApiProvider,
        countLimitApiProvider,
        followRepoProvider,
        feedApiProvider,
        contextProvider,
        okHttpClientProvider,
        gameInfoRepoProvider,
        thirdPartyGameRepoProvider,
        screenLiveApiProvider);
  }
}
