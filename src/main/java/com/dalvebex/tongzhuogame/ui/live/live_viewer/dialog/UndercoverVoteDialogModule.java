/*
 * Although it is named as a module, this class implements MembersInjector. It sets the
 * screenLiveApi field of an UndercoverVoteDialog from a Provider kept since construction.
 * injectMembers rejects a null dialog and then assigns. The static injectScreenLiveApi does the
 * same assignment from a Provider the caller passes in, with no null check.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UndercoverVoteDialogModule implements MembersInjector<UndercoverVoteDialog> {
  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public UndercoverVoteDialogModule(Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  public static MembersInjector<UndercoverVoteDialog> create(Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new UndercoverVoteDialogModule(screenLiveApiProvider);
  }

  @Override
  public void injectMembers(UndercoverVoteDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether vote dialogs share one ScreenLiveApi is set by the Provider's scope, since get()
    // runs on each injection.
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectScreenLiveApi(UndercoverVoteDialog instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }
}
