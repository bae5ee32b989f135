package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dialog's three injected fields from providers; the provider named presenterProvider
 * supplies giftSender.
 */
public final class PartySongStatusDialogMembersInjector implements MembersInjector<PartySongStatusDialog> {

  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<ImConversationApi> presenterProvider;

  public PartySongStatusDialogMembersInjector(
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ImConversationApi> presenterProvider) {
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PartySongStatusDialog> create(
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ImConversationApi> presenterProvider) {
    return new PartySongStatusDialogMembersInjector(screenLiveApiProvider, selfInfoApiProvider, presenterProvider);
  }

  /**
   * Sets one field only, for callers that inject fields one at a time.
   */
  public static void injectScreenLiveApi(PartySongStatusDialog instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.liveApi = screenLiveApiProvider.get();
  }

  public static void injectSelfInfoApi(PartySongStatusDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  @Override
  public void injectMembers(PartySongStatusDialog instance) {
    // A null instance fails fast here instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from every provider; whether that returns a new object depends
    // on the provider's scope.
    instance.liveApi = screenLiveApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    instance.giftSender = presenterProvider.get();
  }

  /**
   * Despite the name, this writes giftSender.
   */
  public static void injectPresenter(PartySongStatusDialog instance, Provider<ImConversationApi> presenterProvider) {
    instance.giftSender = presenterProvider.get();
  }
}
