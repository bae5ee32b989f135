/*
 * Builds an ImConversationPresenter for Dagger from one members injector and thirty providers, all
 * given once through create or the constructor. Each get call asks every provider for a value and
 * passes the thirty values to the presenter's constructor in a fixed order. It then hands the new
 * presenter to the members injector, so its injected fields and methods are filled before it is
 * returned. No field changes after construction, so one factory can serve any number of get calls,
 * and each call yields a separate presenter.
 */
package com.dalvebex.tongzhuogame.ui.im_conversation_messages;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.dalvebex.model.call.PayCallApi;
import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.count_limit.CountLimitApi;
import com.dalvebex.model.fights.FightsApi;
import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.gift.BackPackGiftRepo;
import com.dalvebex.model.group.GroupApi;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.multimedia.MultiMediaApi;
import com.dalvebex.model.red_envelopes.RedEnvelopesApi;
import com.dalvebex.model.statistic.StatisticRepo;
import com.dalvebex.model.user_info.FollowRepo;
import com.dalvebex.model.user_info.IMExtraRepo;
import com.dalvebex.model.user_info.SelfInfoApi;
import com.dalvebex.model.user_info.UserInfoApi;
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

public final class ImConversationPresenter_Factory implements Factory<ImConversationPresenter> {
  /**
   * Runs field and method injection on each presenter after it is constructed. Because this
   * happens after the constructor returns, such members are still unset while the constructor body
   * runs and must not be used there.
   */
  private final MembersInjector<ImConversationPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  /**
   * Supplies the conversation id as a bare String. It is read again on every get call, so each
   * presenter takes whatever id the provider returns at that moment.
   */
  private final Provider<String> conversationIdProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<FightsApi> fightsApiProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<VipApi> vipApiProvider;

  private final Provider<PayCallApi> payCallApiProvider;

  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<CollaborationApi> collaborationApiProvider;

  private final Provider<CountLimitApi> countLimitApiProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<CustomEmoticonStore> customEmoticonStoreProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  /**
   * Supplies whether the conversation is a public room as a boxed Boolean. Like every other
   * provider here, it is asked once per get call and its value is not cached by the factory.
   */
  private final Provider<Boolean> isPublicRoomProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<IMExtraRepo> imExtraRepoProvider;

  private final Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the injector and all thirty providers without calling any of them. No dependency is
   * fetched until get runs, so a binding that is costly to build is not touched when the factory
   * is made.
   */
  public ImConversationPresenter_Factory(
      MembersInjector<ImConversationPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<String> conversationIdProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<FightsApi> fightsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<VipApi> vipApiProvider,
      Provider<PayCallApi> payCallApiProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<Boolean> isPublicRoomProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<IMExtraRepo> imExtraRepoProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // The order of these assignments carries no meaning. Only the argument order inside get has to
    // match the presenter constructor.
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.conversationIdProvider = conversationIdProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.fightsApiProvider = fightsApiProvider;
    this.gsonProvider = gsonProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.resourcesProvider = resourcesProvider;
    this.vipApiProvider = vipApiProvider;
    this.payCallApiProvider = payCallApiProvider;
    this.userInfoApiProvider = userInfoApiProvider;
    this.contextProvider = contextProvider;
    this.commonApiProvider = commonApiProvider;
    this.collaborationApiProvider = collaborationApiProvider;
    this.countLimitApiProvider = countLimitApiProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.customEmoticonStoreProvider = customEmoticonStoreProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.isPublicRoomProvider = isPublicRoomProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.groupApiProvider = groupApiProvider;
    this.imExtraRepoProvider = imExtraRepoProvider;
    this.backPackGiftRepoProvider = backPackGiftRepoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Creates a new presenter on every call. Whether the dependencies passed to it are new or shared
   * objects depends on each provider's scope, not on this factory.
   */
  @Override
  public ImConversationPresenter get() {
    // Java evaluates the provider calls left to right in the order of the constructor's
    // parameters. If one provider throws, the later ones are not asked and no presenter is built.
    // Reordering the arguments would put a value into the wrong parameter slot. injectMembers runs
    // member injection on the new object and returns that same object, so the caller receives a
    // presenter that is fully injected.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ImConversationPresenter(
            eventBusProvider.get(),
            imConversationApiProvider.get(),
            conversationIdProvider.get(),
            messageMapperProvider.get(),
            fightsApiProvider.get(),
            gsonProvider.get(),
            selfInfoApiProvider.get(),
            userRepoProvider.get(),
            gameInfoRepoProvider.get(),
            resourcesProvider.get(),
            vipApiProvider.get(),
            payCallApiProvider.get(),
            userInfoApiProvider.get(),
            contextProvider.get(),
            commonApiProvider.get(),
            collaborationApiProvider.get(),
            countLimitApiProvider.get(),
            thirdPartyGameRepoProvider.get(),
            customEmoticonStoreProvider.get(),
            multiMediaApiProvider.get(),
            screenLiveApiProvider.get(),
            followRepoProvider.get(),
            statisticRepoProvider.get(),
            groupRepoProvider.get(),
            isPublicRoomProvider.get(),
            redEnvelopesApiProvider.get(),
            groupApiProvider.get(),
            imExtraRepoProvider.get(),
            backPackGiftRepoProvider.get(),
            okHttpClientProvider.get()));
  }

  /**
   * Static entry point that forwards all thirty-one arguments unchanged to the constructor. It
   * returns the result typed as the Factory interface, so callers depend only on get.
   */
  public static Factory<ImConversationPresenter> create(
      MembersInjector<ImConversationPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<String> conversationIdProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<FightsApi> fightsApiProvider,
      Provider<Gson> gsonProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<Resources> resourcesProvider,
      Provider<VipApi> vipApiProvider,
      Provider<PayCallApi> payCallApiProvider,
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider,
      Provider<MultiMediaApi> multiMediaApiProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FollowRepo> followRepoProvider,
      Provider<StatisticRepo> statisticRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<Boolean> isPublicRoomProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider,
      Provider<GroupApi> groupApiProvider,
      Provider<IMExtraRepo> imExtraRepoProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ImConversationPresenter_Factory(
        membersInjector,
        eventBusProvider,
        imConversationApiProvider,
        conversationIdProvider,
        messageMapperProvider,
        fightsApiProvider,
        gsonProvider,
        selfInfoApiProvider,
        userRepoProvider,
        gameInfoRepoProvider,
        resourcesProvider,
        vipApiProvider,
        payCallApiProvider,
        userInfoApiProvider,
        contextProvider,
        commonApiProvider,
        collaborationApiProvider,
        countLimitApiProvider,
        thirdPartyGameRepoProvider,
        customEmoticonStoreProvider,
        multiMediaApiProvider,
        screenLiveApiProvider,
        followRepoProvider,
        statisticRepoProvider,
        groupRepoProvider,
        isPublicRoomProvider,
        redEnvelopesApiProvider,
        groupApiProvider,
        imExtraRepoProvider,
        backPackGiftRepoProvider,
        okHttpClientProvider);
  }
}
