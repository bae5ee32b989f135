/*
 * Supplies a party-song status dialog with its three service fields, taking each value from a
 * Provider. create builds an injector that holds the providers, and injectMembers fetches one
 * value from each provider on every call and stores it in the dialog's liveApi, selfInfoApi and
 * giftSender fields. The static inject methods do the same for a single field, so each field can
 * be filled on its own.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.party_song;

import com.dalvebex.model.game_live.ScreenLiveApi;
import com.dalvebex.model.user_info.SelfInfoApi;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the dialog's three injected fields from providers.
 */
public final class PartySongStatusDialogMembersInjector implements MembersInjector<PartySongStatusDialog> {

  private final Provider<ScreenLiveApi> screenLiveApiProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;
  private final Provider<ImConversationApi> imConversationApiProvider;

  public PartySongStatusDialogMembersInjector(
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.screenLiveApiProvider = screenLiveApiProvider;
    this.selfInfoApiProvider = selfInfoApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  public static MembersInjector<PartySongStatusDialog> create(
      Provider<ScreenLiveApi> screenLiveApiProvider,
      Provider<SelfInfoApi> selfInfoApiProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    return new PartySongStatusDialogMembersInjector(screenLiveApiProvider, selfInfoApiProvider, imConversationApiProvider);
  }

  public static void injectScreenLiveApi(PartySongStatusDialog instance, Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.liveApi = screenLiveApiProvider.get();
  }

  public static void injectSelfInfoApi(PartySongStatusDialog instance, Provider<SelfInfoApi> selfInfoApiProvider) {
    instance.selfInfoApi = selfInfoApiProvider.get();
  }

  @Override
  public void injectMembers(PartySongStatusDialog instance) {
    // Fails fast on a null dialog before any provider is asked for a value, so no provider is
    // called for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.liveApi = screenLiveApiProvider.get();
    instance.selfInfoApi = selfInfoApiProvider.get();
    // The giftSender field takes the ImConversationApi value, so the field name and the provider's
    // type differ.
    instance.giftSender = imConversationApiProvider.get();
  }

  /**
   * Same assignment as the last line of injectMembers, usable without building an injector.
   */
  public static void injectGiftSender(PartySongStatusDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.giftSender = imConversationApiProvider.get();
  }
}
