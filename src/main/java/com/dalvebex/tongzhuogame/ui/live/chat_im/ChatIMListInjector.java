/*
 * Fills the seven dependency fields of a ChatIMListFragment, such as its conversation API, group,
 * user, name-colour and VIP repositories and its event bus. The injector keeps one Provider per
 * dependency and, in injectMembers, reads each once and writes the value into the matching
 * fragment field. The static helpers set one field from a given provider when only that field is
 * needed. The fragment must be injected before it reads these fields.
 */
package com.dalvebex.tongzhuogame.ui.live.chat_im;

import com.dalvebex.model.group.GroupRepo;
import com.dalvebex.model.user_info.UserRepo;
import com.dalvebex.model.vip.ColorfulNameRepo;
import com.dalvebex.model.vip.VipRepo;
import com.dalvebex.tongzhuogame.ui.home.challenge.conversation.ConversationItemMapper;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps only its seven providers, so one injector can serve many list fragments.
 */
public final class ChatIMListInjector implements MembersInjector<ChatIMListFragment> {
  private final Provider<ImConversationApi> imConversationApiProvider;

  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<ConversationItemMapper> conversationItemMapperProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ColorfulNameRepo> colorfulNameRepoProvider;

  private final Provider<VipRepo> vipRepoProvider;

  /**
   * Stores the providers unchecked; a null one surfaces only as a NullPointerException when
   * injectMembers calls its get().
   */
  public ChatIMListInjector(Provider<ImConversationApi> imConversationApiProvider, Provider<GroupRepo> groupRepoProvider,
      Provider<UserRepo> userRepoProvider, Provider<ConversationItemMapper> conversationItemMapperProvider, Provider<EventBus> eventBusProvider,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider, Provider<VipRepo> vipRepoProvider) {
    this.imConversationApiProvider = imConversationApiProvider;
    this.groupRepoProvider = groupRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.conversationItemMapperProvider = conversationItemMapperProvider;
    this.eventBusProvider = eventBusProvider;
    this.colorfulNameRepoProvider = colorfulNameRepoProvider;
    this.vipRepoProvider = vipRepoProvider;
  }

  public static MembersInjector<ChatIMListFragment> create(Provider<ImConversationApi> imConversationApiProvider,
      Provider<GroupRepo> groupRepoProvider, Provider<UserRepo> userRepoProvider, Provider<ConversationItemMapper> conversationItemMapperProvider,
      Provider<EventBus> eventBusProvider, Provider<ColorfulNameRepo> colorfulNameRepoProvider, Provider<VipRepo> vipRepoProvider) {
    return new ChatIMListInjector(imConversationApiProvider, groupRepoProvider, userRepoProvider, conversationItemMapperProvider, eventBusProvider, colorfulNameRepoProvider,
        vipRepoProvider);
  }

  /**
   * Overwrites all seven fields on every call; the value written is whatever the provider returns
   * at that moment.
   */
  @Override
  public void injectMembers(ChatIMListFragment instance) {
    // Rejects a null fragment before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Some field names differ from their provider names: imRepo receives the ImConversationApi
    // value and conversationMapper receives the ConversationItemMapper. If a get() throws partway
    // through, the earlier fields stay set and the later ones are left untouched.
    instance.imRepo = imConversationApiProvider.get();
    instance.groupRepo = groupRepoProvider.get();
    instance.userRepo = userRepoProvider.get();
    instance.conversationMapper = conversationItemMapperProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.colorfulNameRepo = colorfulNameRepoProvider.get();
    instance.vipRepo = vipRepoProvider.get();
  }

  /**
   * These helpers skip the null check, so a null instance fails at the field write.
   */
  public static void injectImRepo(ChatIMListFragment instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.imRepo = imConversationApiProvider.get();
  }

  public static void injectGroupRepo(ChatIMListFragment instance, Provider<GroupRepo> groupRepoProvider) {
    instance.groupRepo = groupRepoProvider.get();
  }

  public static void injectUserRepo(ChatIMListFragment instance, Provider<UserRepo> userRepoProvider) {
    instance.userRepo = userRepoProvider.get();
  }

  public static void injectConversationMapper(ChatIMListFragment instance,
      Provider<ConversationItemMapper> conversationItemMapperProvider) {
    instance.conversationMapper = conversationItemMapperProvider.get();
  }

  public static void injectEventBus(ChatIMListFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectColorfulNameRepo(ChatIMListFragment instance,
      Provider<ColorfulNameRepo> colorfulNameRepoProvider) {
    instance.colorfulNameRepo = colorfulNameRepoProvider.get();
  }

  public static void injectVipRepo(ChatIMListFragment instance, Provider<VipRepo> vipRepoProvider) {
    instance.vipRepo = vipRepoProvider.get();
  }
}
