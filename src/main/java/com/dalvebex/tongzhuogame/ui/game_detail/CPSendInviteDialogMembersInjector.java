/*
 * Fills the two injectable fields of a CPSendInviteDialog from providers. injectMembers rejects a
 * null target, then assigns collaborationApi and messageSender with one get() call each. create
 * wraps the two providers in a new injector, and the static inject methods each set one field from
 * a provider passed in by the caller.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.collaboration.CollaborationApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

public final class CPSendInviteDialogMembersInjector implements MembersInjector<CPSendInviteDialog> {
  private final Provider<CollaborationApi> collaborationApiProvider;

  private final Provider<ImConversationApi> imConversationApiProvider;

  public CPSendInviteDialogMembersInjector(
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    this.collaborationApiProvider = collaborationApiProvider;
    this.imConversationApiProvider = imConversationApiProvider;
  }

  @Override
  public void injectMembers(CPSendInviteDialog instance) {
    // Fails fast on null, so neither provider is consulted for a missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.collaborationApi = collaborationApiProvider.get();
    // The ImConversationApi provider feeds the field named messageSender; the types and field
    // names differ, so renaming either side must keep this pairing.
    instance.messageSender = imConversationApiProvider.get();
  }

  public static MembersInjector<CPSendInviteDialog> create(
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<ImConversationApi> imConversationApiProvider) {
    return new CPSendInviteDialogMembersInjector(collaborationApiProvider, imConversationApiProvider);
  }

  public static void injectMessageSender(
      CPSendInviteDialog instance, Provider<ImConversationApi> imConversationApiProvider) {
    instance.messageSender = imConversationApiProvider.get();
  }

  public static void injectCollaborationApi(
      CPSendInviteDialog instance, Provider<CollaborationApi> collaborationApiProvider) {
    instance.collaborationApi = collaborationApiProvider.get();
  }
}
