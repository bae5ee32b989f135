package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.collaboration.CollaborationApi;

import dagger.MembersInjector;

import app.chat.call.ImConversationApi;

import javax.inject.Provider;

/**
 * Sets collaborationApi and inviteHelper on CPSendInviteDialog after it is created.
 */
public final class CPSendInviteDialogMembersInjector implements MembersInjector<CPSendInviteDialog> {
  private final Provider<CollaborationApi> collaborationApiProvider;

  private final Provider<ImConversationApi> inviteHelperProvider;

  public CPSendInviteDialogMembersInjector(
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<ImConversationApi> inviteHelperProvider) {
    this.collaborationApiProvider = collaborationApiProvider;
    this.inviteHelperProvider = inviteHelperProvider;
  }

  /**
   * Rejects null up front; both fields are then read from their providers once per call.
   */
  @Override
  public void injectMembers(CPSendInviteDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.collaborationApi = collaborationApiProvider.get();
    instance.messageSender = inviteHelperProvider.get();
  }

  public static MembersInjector<CPSendInviteDialog> create(
      Provider<CollaborationApi> collaborationApiProvider,
      Provider<ImConversationApi> inviteHelperProvider) {
    return new CPSendInviteDialogMembersInjector(collaborationApiProvider, inviteHelperProvider);
  }

  /**
   * Setter for one field at a time; the instance must be non-null.
   */
  public static void injectInviteHelper(
      CPSendInviteDialog instance, Provider<ImConversationApi> inviteHelperProvider) {
    instance.messageSender = inviteHelperProvider.get();
  }

  public static void injectCollaborationApi(
      CPSendInviteDialog instance, Provider<CollaborationApi> collaborationApiProvider) {
    instance.collaborationApi = collaborationApiProvider.get();
  }
}
