/*
 * Builds ChatImPresenter objects in two steps: it first passes eighteen dependencies to the
 * presenter's constructor, then runs a separate members injector on the new object. The
 * constructor and create only store the members injector and one Provider per constructor
 * argument. Each get() call pulls a fresh value from every provider and returns a newly
 * constructed, injected presenter; the factory itself keeps no presenter.
 */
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
 * Unlike the injector classes beside it, this type creates the object itself, because the
 * presenter takes its dependencies through its constructor rather than through fields.
 */
public final class ChatIMPresenterFactory implements Factory<ChatImPresenter> {
  /**
   * Runs after construction to fill whatever the presenter receives outside its constructor;
   * because it runs later, the presenter's constructor cannot rely on anything it sets.
   */
  private final MembersInjector<ChatImPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<MessageMapper> messageMapperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SelfInfoApi> selfInfoApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<VipApi> vipApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommonApi> commonApiProvider;

  private final Provider<CustomEmoticonStore> customEmoticonStoreProvider;

  private final Provider<MultiMediaApi> multiMediaApiProvider;

  private final Provider<FollowRepo> followRepoProvider;

  private final Provider<StatisticRepo> statisticRepoProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<GroupApi> groupApiProvider;

  private final Provider<IMExtraRepo> imExtraRepoProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Takes nineteen values, the members injector first and then the eighteen constructor providers,
   * and stores them without checking for null.
   */
  public ChatIMPresenterFactory(MembersInjector<ChatImPresenter> membersInjector, Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider, Provider<MessageMapper> messageMapperProvider, Provider<Gson> gsonProvider,
      Provider<SelfInfoApi> selfInfoApiProvider, Provider<UserRepo> userRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider,
      Provider<VipApi> vipApiProvider, Provider<Context> contextProvider, Provider<CommonApi> commonApiProvider,
      Provider<CustomEmoticonStore> customEmoticonStoreProvider, Provider<MultiMediaApi> multiMediaApiProvider, Provider<FollowRepo> followRepoProvider,
      Provider<StatisticRepo> statisticRepoProvider, Provider<GroupRepo> groupRepoProvider, Provider<GroupApi> groupApiProvider,
      Provider<IMExtraRepo> imExtraRepoProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.gsonProvider = gsonProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.vipApiProvider = vipApiProvider;
    this.contextProvider = contextProvider;
    this.commonApiProvider = commonApiProvider;
    this.customEmoticonStoreProvider = customEmoticonStoreProvider;
    this.multiMediaApiProvider = multiMediaApiProvider;
    this.followRepoProvider = followRepoProvider;
    this.statisticRepoProvider = statisticRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.groupApiProvider = groupApiProvider;
    this.imExtraRepoProvider = imExtraRepoProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Returns the factory under the Factory interface; the argument order is the same as the
   * constructor's.
   */
  public static Factory<ChatImPresenter> create(MembersInjector<ChatImPresenter> membersInjector,
      Provider<EventBus> eventBusProvider, Provider<ImConversationApi> imConversationApiProvider,
      Provider<MessageMapper> messageMapperProvider, Provider<Gson> gsonProvider, Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<UserRepo> userRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<VipApi> vipApiProvider,
      Provider<Context> contextProvider, Provider<CommonApi> commonApiProvider, Provider<CustomEmoticonStore> customEmoticonStoreProvider,
      Provider<MultiMediaApi> multiMediaApiProvider, Provider<FollowRepo> followRepoProvider, Provider<StatisticRepo> statisticRepoProvider,
      Provider<GroupRepo> groupRepoProvider, Provider<GroupApi> groupApiProvider, Provider<IMExtraRepo> imExtraRepoProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ChatIMPresenterFactory(membersInjector, eventBusProvider, imConversationApiProvider, messageMapperProvider, gsonProvider, selfInfoApiProvider,
        userRepoProvider, gameInfoRepoProvider, vipApiProvider, contextProvider, commonApiProvider, customEmoticonStoreProvider, multiMediaApiProvider, followRepoProvider, statisticRepoProvider,
        groupRepoProvider, groupApiProvider, imExtraRepoProvider, okHttpClientProvider);
  }

  /**
   * Builds a new presenter on every call. Provider values are read left to right in argument
   * order, so if one get() throws, the providers before it have already been called and no
   * presenter is built.
   */
  @Override
  public ChatImPresenter get() {
    // The argument positions must match ChatImPresenter's constructor exactly; all eighteen types
    // differ, so a mismatch cannot compile silently.
    ChatImPresenter instance = new ChatImPresenter(eventBusProvider.get(), imConversationApiProvider.get(), messageMapperProvider.get(), gsonProvider.get(),
        selfInfoApiProvider.get(), userRepoProvider.get(), gameInfoRepoProvider.get(), vipApiProvider.get(), contextProvider.get(), commonApiProvider.get(),
        customEmoticonStoreProvider.get(), multiMediaApiProvider.get(), followRepoProvider.get(), statisticRepoProvider.get(), groupRepoProvider.get(), groupApiProvider.get(),
        imExtraRepoProvider.get(), okHttpClientProvider.get());
    // The library helper runs the members injector on the instance and returns that same instance,
    // which completes the second step before the presenter reaches the caller.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }
}
