package com.dalvebex.tongzhuogame.ui.play_claw_doll;

import com.dalvebex.model.game.doll.DollApi;

import app.chat.call.ImConversationApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets PlayClawDollPresenter's DollApi and IM fields.
 */
public final class PlayClawDollPresenter_MembersInjector implements MembersInjector<PlayClawDollPresenter> {
  private final Provider<DollApi> dollApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public PlayClawDollPresenter_MembersInjector(
      Provider<DollApi> dollApiProvider, Provider<ImConversationApi> imConversationApiProvider) {
    this.dollApiProvider = dollApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  public static MembersInjector<PlayClawDollPresenter> create(
      Provider<DollApi> dollApiProvider, Provider<ImConversationApi> imConversationApiProvider) {
    return new PlayClawDollPresenter_MembersInjector(dollApiProvider, imConversationApiProvider);
  }

  @Override
  public void injectMembers(PlayClawDollPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dollApi = dollApiProvider.get();
    instance.imProvider = imConversationApiProvider.get();
  }
}
