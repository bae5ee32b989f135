package com.dalvebex.tongzhuogame.ui.live.chat_im;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.IMExtraRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.VipApi;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;
import com.dalvebex.tongzhuogame.utils.CustomEmoticonStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds a ChatImPresenter through its constructor and then runs the members injector on the
 * result. Constructor dependencies and field dependencies are therefore filled in two separate
 * steps.
 */
public final class ChatIMPresenterFactory implements Factory<ChatImPresenter> {
  private final MembersInjector<ChatImPresenter> membersInjector;

  private final Provider<EventBus> eventBus;

  private final Provider<ImConversationApi> navigator;

  private final Provider<MessageMapper> chatMessageSender;

  private final Provider<Gson> gson;

  private final Provider<SelfInfoApi> selfInfoApi;

  private final Provider<UserRepo> userRepo;

  private final Provider<GameInfoRepo> gameInfoRepo;

  private final Provider<VipApi> vipApi;

  private final Provider<Context> context;

  private final Provider<CommonApi> commonApi;

  private final Provider<CustomEmoticonStore> chatUtils;

  private final Provider<MultiMediaApi> multiMediaApi;

  private final Provider<FollowRepo> followRepo;

  private final Provider<StatisticRepo> statisticRepo;

  private final Provider<GroupRepo> groupRepo;

  private final Provider<GroupApi> groupApi;

  private final Provider<IMExtraRepo> imExtraRepo;

  private final Provider<OkHttpClient> requestClient;

  /**
   * chatMessageSender carries a MessageMapper and chatUtils carries a CustomEmoticonStore. The
   * names differ from the types, so rewire by type.
   */
  public ChatIMPresenterFactory(MembersInjector<ChatImPresenter> membersInjector, Provider<EventBus> eventBus,
      Provider<ImConversationApi> navigator, Provider<MessageMapper> chatMessageSender, Provider<Gson> gson,
      Provider<SelfInfoApi> selfInfoApi, Provider<UserRepo> userRepo, Provider<GameInfoRepo> gameInfoRepo,
      Provider<VipApi> vipApi, Provider<Context> context, Provider<CommonApi> commonApi,
      Provider<CustomEmoticonStore> chatUtils, Provider<MultiMediaApi> multiMediaApi, Provider<FollowRepo> followRepo,
      Provider<StatisticRepo> statisticRepo, Provider<GroupRepo> groupRepo, Provider<GroupApi> groupApi,
      Provider<IMExtraRepo> imExtraRepo, Provider<OkHttpClient> requestClient) {
    this.membersInjector = membersInjector;
    this.eventBus = eventBus;
    this.navigator = navigator;
    this.chatMessageSender = chatMessageSender;
    this.gson = gson;
    this.selfInfoApi = selfInfoApi;
    this.userRepo = userRepo;
    this.gameInfoRepo = gameInfoRepo;
    this.vipApi = vipApi;
    this.context = context;
    this.commonApi = commonApi;
    this.chatUtils = chatUtils;
    this.multiMediaApi = multiMediaApi;
    this.followRepo = followRepo;
    this.statisticRepo = statisticRepo;
    this.groupRepo = groupRepo;
    this.groupApi = groupApi;
    this.imExtraRepo = imExtraRepo;
    this.requestClient = requestClient;
  }

  public static Factory<ChatImPresenter> create(MembersInjector<ChatImPresenter> membersInjector,
      Provider<EventBus> eventBus, Provider<ImConversationApi> navigator,
      Provider<MessageMapper> chatMessageSender, Provider<Gson> gson, Provider<SelfInfoApi> selfInfoApi,
      Provider<UserRepo> userRepo, Provider<GameInfoRepo> gameInfoRepo, Provider<VipApi> vipApi,
      Provider<Context> context, Provider<CommonApi> commonApi, Provider<CustomEmoticonStore> chatUtils,
      Provider<MultiMediaApi> multiMediaApi, Provider<FollowRepo> followRepo, Provider<StatisticRepo> statisticRepo,
      Provider<GroupRepo> groupRepo, Provider<GroupApi> groupApi, Provider<IMExtraRepo> imExtraRepo,
      Provider<OkHttpClient> requestClient) {
    return new ChatIMPresenterFactory(membersInjector, eventBus, navigator, chatMessageSender, gson, selfInfoApi,
        userRepo, gameInfoRepo, vipApi, context, commonApi, chatUtils, multiMediaApi, followRepo, statisticRepo,
        groupRepo, groupApi, imExtraRepo, requestClient);
  }

  @Override
  public ChatImPresenter get() {
    // The argument order must match ChatImPresenter's constructor exactly. Several of its
    // parameters are plain interfaces, so a swap between two parameters of the same type would not
    // be caught at compile time.
    ChatImPresenter instance = new ChatImPresenter(eventBus.get(), navigator.get(), chatMessageSender.get(), gson.get(),
        selfInfoApi.get(), userRepo.get(), gameInfoRepo.get(), vipApi.get(), context.get(), commonApi.get(),
        chatUtils.get(), multiMediaApi.get(), followRepo.get(), statisticRepo.get(), groupRepo.get(), groupApi.get(),
        imExtraRepo.get(), requestClient.get());
    // Field injection runs only after the constructor has returned. The constructor therefore must
    // not use any field that the members injector fills.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }
}
