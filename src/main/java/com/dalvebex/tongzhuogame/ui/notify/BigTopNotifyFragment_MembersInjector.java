package com.dalvebex.tongzhuogame.ui.notify;

import com.dalvebex.model.game.GameInfoRepo;
import com.dalvebex.model.game.third_party.ThirdPartyGameRepo;
import com.dalvebex.tongzhuogame.utils.DeepLinkRouter;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BigTopNotifyFragment_MembersInjector implements MembersInjector<BigTopNotifyFragment> {
  private final Provider<ImConversationApi> dataRepoProvider;

  private final Provider<GameInfoRepo> gameInfoRepoProvider;

  private final Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<DeepLinkRouter> helperProvider;

  public BigTopNotifyFragment_MembersInjector(Provider<ImConversationApi> dataRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> helperProvider) {  
    this.dataRepoProvider = dataRepoProvider;
    this.gameInfoRepoProvider = gameInfoRepoProvider;
    this.thirdPartyGameRepoProvider = thirdPartyGameRepoProvider;
    this.eventBusProvider = eventBusProvider;
    this.helperProvider = helperProvider;
  }

  public static MembersInjector<BigTopNotifyFragment> create(Provider<ImConversationApi> dataRepoProvider, Provider<GameInfoRepo> gameInfoRepoProvider, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider, Provider<EventBus> eventBusProvider, Provider<DeepLinkRouter> helperProvider) {
    return new BigTopNotifyFragment_MembersInjector(dataRepoProvider, gameInfoRepoProvider, thirdPartyGameRepoProvider, eventBusProvider, helperProvider);
  }

  @Override
  public void injectMembers(BigTopNotifyFragment instance) {  
    // A null instance fails at once with a clear message instead of at the first field write.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // dataRepoProvider fills collabRepo and helperProvider fills roomNavigator. The other three
    // match by name. Each provider is read once, in this order.
    instance.collabRepo = dataRepoProvider.get();
    instance.gameInfoRepo = gameInfoRepoProvider.get();
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.roomNavigator = helperProvider.get();
  }

  /**
   * The static per-field setters use the same mapping: injectDataRepo writes collabRepo and
   * injectHelper writes roomNavigator.
   */
  public static void injectGameInfoRepo(BigTopNotifyFragment instance, Provider<GameInfoRepo> gameInfoRepoProvider) {
    instance.gameInfoRepo = gameInfoRepoProvider.get();
  }

  public static void injectDataRepo(BigTopNotifyFragment instance, Provider<ImConversationApi> dataRepoProvider) {
    instance.collabRepo = dataRepoProvider.get();
  }

  public static void injectThirdPartyGameRepo(BigTopNotifyFragment instance, Provider<ThirdPartyGameRepo> thirdPartyGameRepoProvider) {
    instance.thirdPartyGameRepo = thirdPartyGameRepoProvider.get();
  }

  public static void injectEventBus(BigTopNotifyFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }

  public static void injectHelper(BigTopNotifyFragment instance, Provider<DeepLinkRouter> helperProvider) {
    instance.roomNavigator = helperProvider.get();
  }
}
