package com.dalvebex.tongzhuogame.ui.ai_conversation;

import com.google.gson.Gson;
import com.dalvebex.model.ai.AiApi;
import com.dalvebex.model.challenge.LocationRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for AIConversationListPresenter: every get() builds a new presenter from the
 * providers, in the constructor's parameter order, then runs member injection on it.
 */
public final class ConversationFactory implements Factory<AIConversationListPresenter> {
  private final MembersInjector<AIConversationListPresenter> membersInjector;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  private final Provider<LocationRepo> locationRepoProvider;

  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  private final Provider<AiApi> aiApiProvider;

  public ConversationFactory(
      MembersInjector<AIConversationListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<LocationRepo> locationRepoProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider,
      Provider<AiApi> aiApiProvider) {
    this.membersInjector = membersInjector;
    this.eventBusProvider = eventBusProvider;
    this.gsonProvider = gsonProvider;
    this.imConversationApiProvider = imConversationApiProvider;
    this.userRepoProvider = userRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.locationRepoProvider = locationRepoProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
    this.aiApiProvider = aiApiProvider;
  }

  @Override
  public AIConversationListPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector,
        new AIConversationListPresenter(
            eventBusProvider.get(),
            gsonProvider.get(),
            imConversationApiProvider.get(),
            userRepoProvider.get(),
            vipRepoProvider.get(),
            conversationItemMapperProvider.get(),
            locationRepoProvider.get(),
            colorfulNameRepoProvider.get(),
            aiApiProvider.get()));
  }

  public static Factory<AIConversationListPresenter> create(
      MembersInjector<AIConversationListPresenter> membersInjector,
      Provider<EventBus> eventBusProvider,
      Provider<Gson> gsonProvider,
      Provider<ImConversationApi> imConversationApiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<VipRepo> vipRepoProvider,
      Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<LocationRepo> locationRepoProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider,
      Provider<AiApi> aiApiProvider) {
    return new ConversationFactory(
        membersInjector,
        eventBusProvider,
        gsonProvider,
        imConversationApiProvider,
        userRepoProvider,
        vipRepoProvider,
        conversationItemMapperProvider,
        locationRepoProvider,
        colorfulNameRepoProvider,
        aiApiProvider);
  }
}
