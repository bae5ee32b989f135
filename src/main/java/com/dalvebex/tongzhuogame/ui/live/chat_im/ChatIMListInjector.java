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
 * Fills the seven dependency fields of a ChatIMListFragment after the platform has created it.
 */
public final class ChatIMListInjector implements MembersInjector<ChatIMListFragment> {
  private final Provider<ImConversationApi> navigator;

  private final Provider<GroupRepo> groupRepo;

  private final Provider<UserRepo> userRepo;

  private final Provider<ConversationItemMapper> challengeManager;

  private final Provider<EventBus> eventBus;

  private final Provider<ColorfulNameRepo> colorfulNameRepo;

  private final Provider<VipRepo> vipRepo;

  public ChatIMListInjector(Provider<ImConversationApi> navigator, Provider<GroupRepo> groupRepo,
      Provider<UserRepo> userRepo, Provider<ConversationItemMapper> challengeManager, Provider<EventBus> eventBus,
      Provider<ColorfulNameRepo> colorfulNameRepo, Provider<VipRepo> vipRepo) {
    this.navigator = navigator;
    this.groupRepo = groupRepo;
    this.userRepo = userRepo;
    this.challengeManager = challengeManager;
    this.eventBus = eventBus;
    this.colorfulNameRepo = colorfulNameRepo;
    this.vipRepo = vipRepo;
  }

  public static MembersInjector<ChatIMListFragment> create(Provider<ImConversationApi> navigator,
      Provider<GroupRepo> groupRepo, Provider<UserRepo> userRepo, Provider<ConversationItemMapper> challengeManager,
      Provider<EventBus> eventBus, Provider<ColorfulNameRepo> colorfulNameRepo, Provider<VipRepo> vipRepo) {
    return new ChatIMListInjector(navigator, groupRepo, userRepo, challengeManager, eventBus, colorfulNameRepo,
        vipRepo);
  }

  @Override
  public void injectMembers(ChatIMListFragment instance) {
    // Fails fast on a null fragment, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider names differ from the target fields: navigator fills imConversationApi and
    // challengeManager fills conversationItemMapper.
    instance.imRepo = navigator.get();
    instance.groupRepo = groupRepo.get();
    instance.userRepo = userRepo.get();
    instance.conversationMapper = challengeManager.get();
    instance.eventBus = eventBus.get();
    instance.colorfulNameRepo = colorfulNameRepo.get();
    instance.vipRepo = vipRepo.get();
  }

  /**
   * Unlike injectMembers, this has no null check on the instance.
   */
  public static void injectNavigator(ChatIMListFragment instance, Provider<ImConversationApi> navigator) {
    instance.imRepo = navigator.get();
  }

  public static void injectGroupRepo(ChatIMListFragment instance, Provider<GroupRepo> groupRepo) {
    instance.groupRepo = groupRepo.get();
  }

  public static void injectUserRepo(ChatIMListFragment instance, Provider<UserRepo> userRepo) {
    instance.userRepo = userRepo.get();
  }

  /**
   * This sets conversationItemMapper despite the method's name.
   */
  public static void injectChallengeManager(ChatIMListFragment instance,
      Provider<ConversationItemMapper> challengeManager) {
    instance.conversationMapper = challengeManager.get();
  }

  public static void injectEventBus(ChatIMListFragment instance, Provider<EventBus> eventBus) {
    instance.eventBus = eventBus.get();
  }

  public static void injectColorfulNameRepo(ChatIMListFragment instance,
      Provider<ColorfulNameRepo> colorfulNameRepo) {
    instance.colorfulNameRepo = colorfulNameRepo.get();
  }

  public static void injectVipRepo(ChatIMListFragment instance, Provider<VipRepo> vipRepo) {
    instance.vipRepo = vipRepo.get();
  }
}
