/*
 * Dagger factory that builds an ImMessageManager from thirteen injected providers. Each provider
 * is stored at construction and only resolved inside get(), so dependencies are looked up at the
 * moment a manager is requested. Every get() call constructs a new manager, so any reuse of one
 * instance has to come from whatever caches this factory.
 */
package app.chat.ext;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.feed_notice.FeedNoticeRepo;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.FriendRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChatManagerFactory implements Factory<ImMessageManager> {
  /**
   * Providers are kept unresolved until get(), so building the factory never triggers creation of
   * the resources, network, event bus or repository objects.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<FriendRepo> friendRepoProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<FeedNoticeRepo> feedNoticeRepoProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider only fails later, with a
   * NullPointerException, when get() dereferences it.
   */
  public ChatManagerFactory(
      Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<FeedNoticeRepo> feedNoticeRepoProvider) {
    this.resourcesProvider = resourcesProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.friendRepoProvider = friendRepoProvider;
    this.followRepoProvider = followRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.feedNoticeRepoProvider = feedNoticeRepoProvider;
  }

  @Override
  public ImMessageManager get() {
    // Arguments are passed by position, so their order must match the ImMessageManager constructor
    // exactly, and any reordering of that constructor's parameters needs the same change here.
    // Each provider's get() is called once per manager built.
    return new ImMessageManager(
        resourcesProvider.get(),
        netUtilsProvider.get(),
        eventBusProvider.get(),
        gsonProvider.get(),
        contextProvider.get(),
        commonApiProvider.get(),
        selfInfoApiProvider.get(),
        userRepoProvider.get(),
        gameInfoRepoProvider.get(),
        friendRepoProvider.get(),
        followRepoProvider.get(),
        groupRepoProvider.get(),
        feedNoticeRepoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It returns the interface type, so callers
   * depend only on Factory<ImMessageManager>.
   */
  public static Factory<ImMessageManager> create(
      Provider<Resources> resourcesProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<FriendRepo> friendRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<FeedNoticeRepo> feedNoticeRepoProvider) {
    return new ChatManagerFactory(resourcesProvider, netUtilsProvider, eventBusProvider, gsonProvider, contextProvider, commonApiProvider, selfInfoApiProvider, userRepoProvider, gameInfoRepoProvider, friendRepoProvider, followRepoProvider, groupRepoProvider, feedNoticeRepoProvider);
  }
}
