/*
 * Builds LiveViewerPresenter instances for dependency injection. Each get() takes one value from
 * each of the twelve providers, passes them to the presenter constructor in its parameter order,
 * and then applies the members injector to the new presenter. Every call constructs a new
 * presenter; how many dependency instances are shared depends on the providers supplied. The
 * static create method only wraps the constructor, so both paths give the same factory.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer;

import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.gift.LiveGiftInfoRepo;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class LiveViewerPresenterFactory implements Factory<LiveViewerPresenter> {
  /**
   * Applied after construction in get(), so any members it injects are set on the presenter once
   * the constructor has stored its dependencies.
   */
  private final MembersInjector<LiveViewerPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<FollowRepo> followRepoProvider;

  /**
   * Supplies the ImConversationApi the presenter stores as its gift sender, which sends IM gift
   * notices, follow greetings and friendship messages.
   */
  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  /**
   * Stores the providers without calling them. No dependency is resolved until get() runs.
   */
  public LiveViewerPresenterFactory(
      MembersInjector<LiveViewerPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.commonApiProvider = commonApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.followRepoProvider = followRepoProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.liveGiftInfoRepoProvider = liveGiftInfoRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.backPackGiftRepoProvider = backPackGiftRepoProvider;
  }

  @Override
  public LiveViewerPresenter get() {
    // All twelve constructor arguments have distinct types, so a wrong order fails to compile
    // rather than passing the wrong dependency. Provider get() is called on each use of this
    // method.
    return MembersInjectors.injectMembers(
        membersInjector,
        new LiveViewerPresenter(
            eventBusProvider.get(),
            commonApiProvider.get(),
            selfInfoApiProvider.get(),
            gameInfoRepoProvider.get(),
            thirdPartyGameRepoProvider.get(),
            followRepoProvider.get(),
            imConversationApiProvider.get(),
            userRepoProvider.get(),
            liveGiftInfoRepoProvider.get(),
            screenLiveApiProvider.get(),
            redEnvelopesApiProvider.get(),
            backPackGiftRepoProvider.get()));
  }

  /**
   * Static entry point that passes its arguments unchanged to the constructor.
   */
  public static Factory<LiveViewerPresenter> create(
      MembersInjector<LiveViewerPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<LiveGiftInfoRepo> liveGiftInfoRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider) {
    return new LiveViewerPresenterFactory(
        membersInjector,
        eventBusProvider,
        commonApiProvider,
        selfInfoApiProvider,
        gameInfoRepoProvider,
        thirdPartyGameRepoProvider,
        followRepoProvider,
        imConversationApiProvider,
        userRepoProvider,
        liveGiftInfoRepoProvider,
        screenLiveApiProvider,
        redEnvelopesApiProvider,
        backPackGiftRepoProvider);
  }
}
