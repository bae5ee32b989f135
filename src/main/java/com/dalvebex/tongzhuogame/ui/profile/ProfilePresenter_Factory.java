/*
 * Dagger factory for ProfilePresenter. It holds a MembersInjector plus one Provider per
 * constructor argument, and nothing is resolved until get() is called. Each get() pulls a fresh
 * value from every provider and calls the constructor. It then runs member injection on the new
 * instance before returning it. create() is a static wrapper around the constructor.
 */
package com.dalvebex.tongzhuogame.ui.profile;

import android.content.Context;

import com.dalvebex.model.achievement.AchievementApi;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.feed.FeedApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.privilege.PrivilegeApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.visitor.VisitorApi;
import com.dalvebex.tongzhuogame.ui.edit_profile.region.RegionRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  /**
   * Applied in get() only after the constructor has returned, so member injection always sees a
   * fully constructed presenter with all final fields set.
   */
  private final MembersInjector<ProfilePresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UserRepo> userRepoProvider;

  /**
   * Feeds the RegionRepository parameter that the presenter stores as editProfileRepo.
   */
  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  /**
   * Supplies the Context the presenter uses to build local voice file paths. It is passed before
   * the OkHttpClient to match the constructor's parameter order.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<CountLimitApi> countLimitApiProvider;

  private final Provider<PrivilegeApi> privilegeApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<FeedApi> feedApiProvider;

  private final Provider<VisitorApi> visitorApiProvider;

  private final Provider<AchievementApi> achievementApiProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  /**
   * Only stores references. No provider is queried here, so building the factory has no side
   * effects on the dependency graph.
   */
  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<PrivilegeApi> privilegeApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<VisitorApi> visitorApiProvider,
      Provider<AchievementApi> achievementApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.userRepoProvider = userRepoProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.countLimitApiProvider = countLimitApiProvider;
    this.privilegeApiProvider = privilegeApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.feedApiProvider = feedApiProvider;
    this.visitorApiProvider = visitorApiProvider;
    this.achievementApiProvider = achievementApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  @Override
  public ProfilePresenter get() {
    // This factory does not cache: every call creates a new presenter, and with it a new
    // single-thread executor. The arguments follow the presenter constructor's order exactly.
    // Reordering them here or there would pass a dependency into the wrong slot only where the
    // types happen to match, and otherwise fails to compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ProfilePresenter(
            eventBusProvider.get(),
            userRepoProvider.get(),
            regionRepositoryProvider.get(),
            selfInfoApiProvider.get(),
            gameInfoRepoProvider.get(),
            imConversationApiProvider.get(),
            userInfoApiProvider.get(),
            contextProvider.get(),
            okHttpClientProvider.get(),
            countLimitApiProvider.get(),
            privilegeApiProvider.get(),
            followRepoProvider.get(),
            friendRepoProvider.get(),
            feedApiProvider.get(),
            visitorApiProvider.get(),
            achievementApiProvider.get(),
            screenLiveApiProvider.get()));
  }

  /**
   * Static counterpart of the constructor, with identical parameter order. It returns the factory
   * typed as Factory<ProfilePresenter>.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<PrivilegeApi> privilegeApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<FeedApi> feedApiProvider,
      Provider<VisitorApi> visitorApiProvider,
      Provider<AchievementApi> achievementApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new ProfilePresenter_Factory(
        membersInjector,
        eventBusProvider,
        userRepoProvider,
        regionRepositoryProvider,
        selfInfoApiProvider,
        gameInfoRepoProvider,
        imConversationApiProvider,
        userInfoApiProvider,
        contextProvider,
        okHttpClientProvider,
        countLimitApiProvider,
        privilegeApiProvider,
        followRepoProvider,
        friendRepoProvider,
        feedApiProvider,
        visitorApiProvider,
        achievementApiProvider,
        screenLiveApiProvider);
  }
}
