/*
 * Sets the collaborationApi and gameApi fields of a GameInvitePresenterImpl after it has been
 * constructed. injectMembers checks for a null target, then calls each provider once. The static
 * inject methods set a single field from a provider supplied by the caller.
 */
package com.dalvebex.tongzhuogame.ui.game_detail;

import com.dalvebex.model.collaboration.CollaborationApi;
import com.dalvebex.model.game.GameApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitePresenterMembersInjector implements MembersInjector<GameInvitePresenterImpl> {
  private final Provider<CollaborationApi> collaborationApiProvider;

  private final Provider<GameApi> gameApiProvider;

  public InvitePresenterMembersInjector(
      Provider<CollaborationApi> collaborationApiProvider, Provider<GameApi> gameApiProvider) {
    this.collaborationApiProvider = collaborationApiProvider;
    this.gameApiProvider = gameApiProvider;
  }

  @Override
  public void injectMembers(GameInvitePresenterImpl instance) {
    // A null target fails here, before either provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned directly, so they must stay non-private and visible within this package.
    instance.collaborationApi = collaborationApiProvider.get();
    instance.gameApi = gameApiProvider.get();
  }

  public static MembersInjector<GameInvitePresenterImpl> create(
      Provider<CollaborationApi> collaborationApiProvider, Provider<GameApi> gameApiProvider) {
    return new InvitePresenterMembersInjector(collaborationApiProvider, gameApiProvider);
  }

  public static void injectGameApi(GameInvitePresenterImpl instance, Provider<GameApi> gameApiProvider) {
    instance.gameApi = gameApiProvider.get();
  }

  public static void injectCollaborationApi(
      GameInvitePresenterImpl instance, Provider<CollaborationApi> collaborationApiProvider) {
    instance.collaborationApi = collaborationApiProvider.get();
  }
}
