/*
 * Builds ChallengePresenter instances from fourteen providers plus a members injector. get() asks
 * each provider for one value and passes the values by position to the presenter constructor, in
 * the order the fields are declared. The members injector then sets the remaining fields, for
 * example gson as ChallengePresenterGsonInjector does, before the object is returned. create is a
 * static shortcut for the constructor, and nothing is resolved before get is called.
 */
package com.dalvebex.tongzhuogame.ui.home.challenge;

import android.content.Context;

import com.dalvebex.common.utils.net.NetUtils;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.common.CommonApi;
import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.game_live.ScreenLiveRepo;
import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;
import com.dalvebex.tongzhuogame.ui.im_conversation_messages.mapping.MessageMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ChallengePresenterFactory implements Factory<ChallengePresenter> {
  /**
   * Runs after construction to inject the fields that the constructor arguments do not cover.
   */
  private final MembersInjector<ChallengePresenter> membersInjector;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;
  private final Provider<ConversationItemMapper> conversationItemMapperProvider;
  private final Provider<LocationRepo> locationRepoProvider;
  private final Provider<UserRepo> userRepoProvider;
  private final Provider<VipRepo> vipRepoProvider;
  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<ScreenLiveRepo> screenLiveRepoProvider;
  private final Provider<MessageMapper> messageMapperProvider;
  private final Provider<CommonApi> commonApiProvider;
  /**
   * Supplies an Android Context. Like the other providers it is queried on every get call, so each
   * presenter receives whatever Context the provider yields at that moment.
   */
  private final Provider<Context> contextProvider;
  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<NetUtils> netUtilsProvider;

  /**
   * Only stores the providers; calling this constructor does not touch any dependency.
   */
  public ChallengePresenterFactory(
      MembersInjector<ChallengePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<LocationRepo> locationRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ScreenLiveRepo> screenLiveRepoProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<Context> contextProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<NetUtils> netUtilsProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.screenLiveRepoProvider = screenLiveRepoProvider;
    this.messageMapperProvider = messageMapperProvider;
    this.commonApiProvider = commonApiProvider;
    this.contextProvider = contextProvider;
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.netUtilsProvider = netUtilsProvider;
  }

  @Override
  public ChallengePresenter get() {
    // A new presenter on every call, with every provider queried exactly once. Repeated calls
    // therefore give separate presenters even when providers hand back shared objects, and the
    // fourteen values must stay in this positional order.
    ChallengePresenter instance =
        new ChallengePresenter(
            eventBusProvider.get(),
            imConversationApiProvider.get(),
            conversationItemMapperProvider.get(),
            locationRepoProvider.get(),
            userRepoProvider.get(),
            vipRepoProvider.get(),
            colorfulNameRepoProvider.get(),
            groupRepoProvider.get(),
            screenLiveRepoProvider.get(),
            messageMapperProvider.get(),
            commonApiProvider.get(),
            contextProvider.get(),
            screenLiveApiProvider.get(),
            netUtilsProvider.get());
    // The injector runs on the fully built object, so fields it sets are available only after this
    // point, never inside the presenter constructor.
    return MembersInjectors.injectMembers(membersInjector, instance);
  }

  /**
   * Equivalent to the constructor, typed as the Factory interface so callers rely only on get.
   */
  public static Factory<ChallengePresenter> create(
      MembersInjector<ChallengePresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<LocationRepo> locationRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider,
      Provider<GroupRepo> groupRepoProvider,
      Provider<ScreenLiveRepo> screenLiveRepoProvider,
      Provider<MessageMapper> messageMapperProvider,
      Provider<CommonApi> commonApiProvider,
      Provider<Context> contextProvider,
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<NetUtils> netUtilsProvider) {
    return new ChallengePresenterFactory(
        membersInjector,
        eventBusProvider,
        imConversationApiProvider,
        conversationItemMapperProvider,
        locationRepoProvider,
        userRepoProvider,
        vipRepoProvider,
        colorfulNameRepoProvider,
        groupRepoProvider,
        screenLiveRepoProvider,
        messageMapperProvider,
        commonApiProvider,
        contextProvider,
        screenLiveApiProvider,
        netUtilsProvider);
  }
}
