/*
 * Fills the screenLiveApi field of a CreatePkDialog from a Provider that is stored when the object
 * is built. create only wraps the constructor. injectMembers rejects a null dialog before it
 * assigns. The static injectScreenLiveApi does the same single assignment from a Provider the
 * caller passes in, without the null check.
 */
package com.dalvebex.tongzhuogame.ui.live.live_viewer.dialog;

import com.dalvebex.model.game_live.ScreenLiveApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreatePkDialog_MembersInjector implements MembersInjector<CreatePkDialog> {
  private final Provider<ScreenLiveApi> screenLiveApiProvider;

  public CreatePkDialog_MembersInjector(Provider<ScreenLiveApi> screenLiveApiProvider) {
    this.screenLiveApiProvider = screenLiveApiProvider;
  }

  public static MembersInjector<CreatePkDialog> create(Provider<ScreenLiveApi> screenLiveApiProvider) {
    return new CreatePkDialog_MembersInjector(screenLiveApiProvider);
  }

  @Override
  public void injectMembers(CreatePkDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether dialogs share one ScreenLiveApi depends on
    // the Provider's scope.
    instance.screenLiveApi = screenLiveApiProvider.get();
  }

  public static void injectScreenLiveApi(CreatePkDialog instance,
      Provider<ScreenLiveApi> screenLiveApiProvider) {
    instance.screenLiveApi = screenLiveApiProvider.get();
  }
}
