/*
 * Dagger Factory that produces HomePresenter objects, even though the class is named after the
 * home tab presenter. It keeps a MembersInjector and eighteen providers, and touches none of them
 * until get is called. Each get builds a fresh HomePresenter from current provider values and then
 * runs the MembersInjector on it, so any member injection happens after the constructor has
 * finished.
 */
package com.dalvebex.tongzhuogame.ui.home;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.invite.InviteApi;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticApi;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

public final class HomeTabPresenter_Factory implements Factory<HomePresenter> {
  /**
   * Run on every new presenter after construction to fill members that the constructor does not
   * receive.
   */
  private final MembersInjector<HomePresenter> membersInjector;

  /**
   * Each provider is stored unresolved. Dependencies are fetched only inside get, so creating the
   * factory builds none of them.
   */
  private final Provider<EventBus> eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<InviteApi> inviteApiProvider;

  private final Provider<StatisticApi> statisticApiProvider;

  private final Provider<NetUtils> netUtilsProvider;

  private final Provider<FollowRepo> followRepoProvider;

  /**
   * AppStartConfigRepo has no import because it lives in this same package.
   */
  private final Provider<AppStartConfigRepo> appStartConfigRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<AiApi> aiApiProvider;

  /**
   * The constructor only stores its arguments. The parameter order here is the order create must
   * use, and it differs from the order of the constructor call in get.
   */
  public HomeTabPresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<InviteApi> inviteApiProvider,
      Provider<StatisticApi> statisticApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<AppStartConfigRepo> appStartConfigRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<AiApi> aiApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.commonApiProvider = commonApiProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.gsonProvider = gsonProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.inviteApiProvider = inviteApiProvider;
    this.statisticApiProvider = statisticApiProvider;
    this.netUtilsProvider = netUtilsProvider;
    this.followRepoProvider = followRepoProvider;
    this.appStartConfigRepoProvider = appStartConfigRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.aiApiProvider = aiApiProvider;
  }

  @Override
  public HomePresenter get() {
    // The HomePresenter constructor receives nineteen values from eighteen providers.
    // multiMediaApiProvider is queried twice, once right after gsonProvider and again right after
    // appStartConfigRepoProvider, so an unscoped provider there may hand over two different
    // instances. Arguments must stay in the constructor's declared order; where neighbouring
    // parameters share a type, a swap would still compile.
    return MembersInjectors.injectMembers(
        membersInjector,
        new HomePresenter(
            eventBusProvider.get(),
            contextProvider.get(),
            imConversationApiProvider.get(),
            userRepoProvider.get(),
            commonApiProvider.get(),
            messageMapperProvider.get(),
            okHttpClientProvider.get(),
            selfInfoApiProvider.get(),
            gsonProvider.get(),
            multiMediaApiProvider.get(),
            inviteApiProvider.get(),
            statisticApiProvider.get(),
            netUtilsProvider.get(),
            followRepoProvider.get(),
            appStartConfigRepoProvider.get(),
            multiMediaApiProvider.get(),
            gameInfoRepoProvider.get(),
            screenLiveApiProvider.get(),
            aiApiProvider.get()));
  }

  /**
   * Static equivalent of the constructor. It takes and forwards the same nineteen arguments in the
   * same order.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<Gson> gsonProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<InviteApi> inviteApiProvider,
      Provider<StatisticApi> statisticApiProvider,
      Provider<NetUtils> netUtilsProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<AppStartConfigRepo> appStartConfigRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<AiApi> aiApiProvider) {
    return new HomeTabPresenter_Factory(
        membersInjector,
        eventBusProvider,
        contextProvider,
        imConversationApiProvider,
        userRepoProvider,
        commonApiProvider,
        messageMapperProvider,
        okHttpClientProvider,
        selfInfoApiProvider,
        gsonProvider,
        multiMediaApiProvider,
        inviteApiProvider,
        statisticApiProvider,
        netUtilsProvider,
        followRepoProvider,
        appStartConfigRepoProvider,
        gameInfoRepoProvider,
        screenLiveApiProvider,
        aiApiProvider);
  }
}
