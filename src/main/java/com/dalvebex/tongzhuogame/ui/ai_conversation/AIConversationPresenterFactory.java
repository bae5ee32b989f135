/*
 * Dagger factory that builds a new ConversationPresenter on each get call. It holds one
 * MembersInjector and thirty providers; get reads every provider once, passes the thirty values to
 * the ConversationPresenter constructor in a fixed order, then runs the members injector on the
 * new object before returning it. Construction only stores the providers, so no dependency is
 * created until get is called.
 */
package com.dalvebex.tongzhuogame.ui.ai_conversation;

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

/**
 * Implements Factory<ConversationPresenter>, so it serves where a Provider of that presenter is
 * expected; each get yields a separate presenter rather than a shared one.
 */
public final class AIConversationPresenterFactory implements Factory<ConversationPresenter> {
  /**
   * Runs after the constructor to fill any members of ConversationPresenter injected outside the
   * constructor; MembersInjectors.injectMembers returns the same instance it injected.
   */
  private final MembersInjector<ConversationPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  /**
   * The only String dependency; it feeds the third constructor argument, so its meaning is set by
   * that position alone.
   */
  private final Provider<String> stringProvider;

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
   * The only Boolean dependency, passed as the twenty-fifth constructor argument.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<RedEnvelopesApi> redEnvelopesApiProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<IMExtraRepo> imExtraRepoProvider;

  private final Provider<BackPackGiftRepo> backPackGiftRepoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the injector and the providers; none is read here, so creating the factory does no
   * dependency lookups and each get reads fresh values.
   */
  public AIConversationPresenterFactory(
      MembersInjector<ConversationPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<String> stringProvider, Provider<MessageMapper> messageMapperProvider,
      Provider<FightsApi> fightsApiProvider, Provider<Gson> gsonProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider, Provider<Resources> resourcesProvider,
      Provider<VipApi> vipApiProvider, Provider<PayCallApi> payCallApiProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider,
      Provider<MultiMediaApi> multiMediaApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FollowRepo> followRepoProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<GroupRepo> groupRepoProvider, Provider<Boolean> booleanProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<GroupApi> groupApiProvider,
      Provider<IMExtraRepo> imExtraRepoProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.stringProvider = stringProvider;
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
    this.booleanProvider = booleanProvider;
    this.redEnvelopesApiProvider = redEnvelopesApiProvider;
    this.groupApiProvider = groupApiProvider;
    this.imExtraRepoProvider = imExtraRepoProvider;
    this.backPackGiftRepoProvider = backPackGiftRepoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConversationPresenter get() {
    // Reads the providers left to right in argument order, so a provider that throws stops
    // construction and no later provider is read. Whether two presenters share a dependency object
    // depends on that provider's own scoping, since this factory adds none. Example: calling get
    // twice builds two presenters and reads each of the thirty providers twice.
    return MembersInjectors.injectMembers(membersInjector, new ConversationPresenter(eventBusProvider.get(), imConversationApiProvider.get(), stringProvider.get(), messageMapperProvider.get(), fightsApiProvider.get(), gsonProvider.get(), selfInfoApiProvider.get(), userRepoProvider.get(), gameInfoRepoProvider.get(), resourcesProvider.get(), vipApiProvider.get(), payCallApiProvider.get(), userInfoApiProvider.get(), contextProvider.get(), commonApiProvider.get(), collaborationApiProvider.get(), countLimitApiProvider.get(), thirdPartyGameRepoProvider.get(), customEmoticonStoreProvider.get(), multiMediaApiProvider.get(), screenLiveApiProvider.get(), followRepoProvider.get(), statisticRepoProvider.get(), groupRepoProvider.get(), booleanProvider.get(), redEnvelopesApiProvider.get(), groupApiProvider.get(), imExtraRepoProvider.get(), backPackGiftRepoProvider.get(), okHttpClientProvider.get()));
  }

  /**
   * Static entry point that forwards the members injector and all thirty providers unchanged, in
   * the order the constructor takes them, and returns the factory under the Factory interface.
   */
  public static Factory<ConversationPresenter> create(
      MembersInjector<ConversationPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<String> stringProvider, Provider<MessageMapper> messageMapperProvider,
      Provider<FightsApi> fightsApiProvider, Provider<Gson> gsonProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider,
      Provider<GameInfoRepo> gameInfoRepoProvider, Provider<Resources> resourcesProvider,
      Provider<VipApi> vipApiProvider, Provider<PayCallApi> payCallApiProvider,
      Provider<UserInfoApi> userInfoApiProvider, Provider<Context> contextProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<CountLimitApi> countLimitApiProvider,
      Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider,
      Provider<MultiMediaApi> multiMediaApiProvider, Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<FollowRepo> followRepoProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<GroupRepo> groupRepoProvider, Provider<Boolean> booleanProvider,
      Provider<RedEnvelopesApi> redEnvelopesApiProvider, Provider<GroupApi> groupApiProvider,
      Provider<IMExtraRepo> imExtraRepoProvider,
      Provider<BackPackGiftRepo> backPackGiftRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AIConversationPresenterFactory(membersInjector, eventBusProvider, imConversationApiProvider, stringProvider, messageMapperProvider, fightsApiProvider, gsonProvider, selfInfoApiProvider, userRepoProvider, gameInfoRepoProvider, resourcesProvider, vipApiProvider, payCallApiProvider, userInfoApiProvider, contextProvider, commonApiProvider, collaborationApiProvider, countLimitApiProvider, thirdPartyGameRepoProvider, customEmoticonStoreProvider, multiMediaApiProvider, screenLiveApiProvider, followRepoProvider, statisticRepoProvider, groupRepoProvider, booleanProvider, redEnvelopesApiProvider, groupApiProvider, imExtraRepoProvider, backPackGiftRepoProvider, okHttpClientProvider);
  }
}
